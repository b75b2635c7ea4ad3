/*
 * Reacts to two LiveData streams of OfferDataFragment, chosen by kind: kind 0 receives OfferData
 * and fills the form, and any other kind receives a Boolean and may show the empty-fields alert.
 * For OfferData it writes the birth date and the localized gender into the form inputs, sorts the
 * documents by order, and fills the document dropdown with their type names. The dropdown gets a
 * SpinnerSelectionListener holding the sorted documents, so a later pick can be mapped back to its
 * document. Every binding access throws UninitializedPropertyAccessException while the fragment's
 * binding is unset.
 */
package app.offer.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.nfg.fizkult.R;

import app.binding.FormInputBinding;
import app.dialog.CommonDialog;
import app.model.OfferData;
import app.model.OfferDataDocument;
import app.model.Profile;
import app.model.GymId;
import app.ui.common.DateTime;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FragmentDataObserver implements Observer {
    /**
     * 0 selects the OfferData branch; every other value selects the alert branch.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ OfferDataFragment fragment;

    public FragmentDataObserver(OfferDataFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        int kind = this.kind;
        OfferDataFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                OfferData orderData = (OfferData)it;
                int danceGroup = OfferDataFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null OfferData leaves the form untouched.
                if (orderData != null) {
                    FormInputBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    DateTime birthDate = orderData.getBirthDate();
                    // A missing birth date clears the second input with an empty string rather
                    // than leaving the old text.
                    String value = birthDate != null ? birthDate.format2("dd.MM.yyyy") : "";
                    binding.secondInput.setText(value);
                    Profile.Gender gender = orderData.getGender();
                    // Without a gender the fourth input keeps whatever it showed before.
                    if (gender != null) {
                        int localizedRes = gender.getLocalizedRes();
                        FormInputBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.fourthInput.setText(fragment.getString(localizedRes));
                    }

                    ArrayList<OfferDataDocument> data = orderData.getDocuments();
                    if (data != null) {
                        // Sorting runs on a new list, so the OfferData's own list keeps its order;
                        // null orders sort first, so orders null, 2, 1 become null, 1, 2.
                        Collection collection = CollectionsKt.toMutableList(data);
                        List sortedListOfDocs = CollectionsKt.sortedWith(collection, new GroupComparator());
                        ArrayList<OfferDataDocument> listOfDocs = new ArrayList<OfferDataDocument>(sortedListOfDocs);
                        ArrayList<String> listOfDocNames = new ArrayList<String>();
                        // Documents without a type or type name stay in listOfDocs but add no
                        // name, so dropdown positions can drift from list indexes; the listener
                        // therefore matches by name, not by index.
                        for (OfferDataDocument item : listOfDocs)  {
                            OfferDataDocument document = (OfferDataDocument) item;
                            GymId type = document.getType();
                            if (type != null) {
                                String name = type.getName();
                                if (name != null) {
                                    listOfDocNames.add(name);
                                }
                            }
                        }

                        Context context = fragment.getContext();
                        // A detached fragment has no context, so the dropdown is not rebuilt.
                        if (context != null) {
                            ArrayAdapter adapter = new ArrayAdapter(context, R.layout.item_simple_spinner_text_view, listOfDocNames);
                            FormInputBinding binding3 = fragment.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.dropdown.setAdapter(adapter);
                            FormInputBinding binding4 = fragment.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            SpinnerSelectionListener listener = new SpinnerSelectionListener(fragment, listOfDocs);
                            // The same listener is registered for both selection and click, so
                            // either path updates the selected document.
                            binding4.dropdown.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) listener);
                            binding4.dropdown.setOnItemClickListener((AdapterView.OnItemClickListener) listener);
                        }
                    }
                }

                break;
            }
            default: {
                Boolean show = (Boolean) it;
                int danceGroup = OfferDataFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only TRUE opens the dialog; null or FALSE does nothing, so the null written when
                // the alert is reset shows nothing.
                if (Intrinsics.areEqual(show, Boolean.TRUE)) {
                    String title = fragment.getString(R.string.offer_data_empty_fields_alert);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.offer_data_empty_fields_alert)");
                    CommonDialog dialog = new CommonDialog(
                            title,
                            null,
                            false,
                            null,
                            14
                    );
                    // Shown in the child fragment manager under the tag emptyFieldsDialog.
                    dialog.show(fragment.getChildFragmentManager(), "emptyFieldsDialog");
                }

                break;
            }
        }

    }
}
