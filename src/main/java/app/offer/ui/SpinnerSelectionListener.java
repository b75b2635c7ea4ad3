/*
 * Maps a dropdown pick back to its OfferDataDocument and publishes it as the view model's
 * selectedItem. It compares the picked entry with each document's type name, so documents left out
 * of the names list cannot shift the match.
 */
package app.offer.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import app.model.OfferDataDocument;
import app.model.GymId;

import java.util.ArrayList;
import java.util.Iterator;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
    public final /* synthetic */ OfferDataFragment fragment;
    /**
     * The documents in the dropdown's sorted order; when names repeat, the first document with
     * that name wins.
     */
    public final /* synthetic */ ArrayList<OfferDataDocument> items;

    public SpinnerSelectionListener(OfferDataFragment fragment, ArrayList<OfferDataDocument> arrayList) {
        this.fragment = fragment;
        this.items = arrayList;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, View v, final int position, long id) {
        OfferDataViewModel offerDataViewModel = fragment.viewModel;
        if (offerDataViewModel != null) {
            Iterator iterator = this.items.iterator();
            OfferDataDocument offerDocument = null;
            while(iterator.hasNext()) {
                Object element = iterator.next();
                OfferDataDocument document = (OfferDataDocument)element;
                GymId doc = document.getType();
                // A null parent compares against null, so it matches the first document that lacks
                // a type or name.
                if (Intrinsics.areEqual(doc != null ? doc.getName() : null, parent != null ? parent.getItemAtPosition(position) : null)) {
                    offerDocument = (OfferDataDocument)element;
                    break;
                }
            }
            // No match publishes null; a missing viewModel throws instead of publishing.
            offerDataViewModel.selectedItem.setValue(offerDocument);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
    }

    /** The document dropdown is an AutoCompleteTextView, which reports a tapped entry as a click. */
    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        onItemSelected(parent, v, position, id);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
