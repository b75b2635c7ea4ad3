/*
 * Shows the loan parts as a list inside a bottom sheet, letting the user mark one of them. The
 * constructor wires the given parts, together with a row binder that refers back to this sheet,
 * into the adapter. onCreateView attaches that adapter to the recycler and hooks up the done
 * button. The stored listener is the caller's hook for part changes, and onCreate needs it to be
 * non-null to keep the sheet open.
 */
package app.evmetro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listitems.ClickHandler;
import app.model.BankLoanDetails;
import app.ui.common.ItemAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nfg.fizkult.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class LoanPartsSheet extends BottomSheetDialogFragment {
    public static final int FLAG_NONE = 0;
    /**
     * Cleared in onDestroyView so nothing cached outlives the sheet's view.
     */
    public final LinkedHashMap viewCache;
    public final ItemAdapter partsAdapter;
    public final ArrayList<BankLoanDetails> loanParts;
    public final PartsChangeListener listener;

    public interface PartsChangeListener {
        void onPartsChanged();
    }

    public LoanPartsSheet() {
        // Only the system calls this, to restore a shown sheet; the parts and listener it was
        // built with are gone, so onCreate closes it.
        this(null, null);
    }

    /**
     * The parts list is kept as given, and the binder's click handler resets the flags of the
     * parts in this same list.
     */
    public LoanPartsSheet(ArrayList parts, PartsChangeNotifier callback) {
        this.viewCache = new LinkedHashMap();
        this.loanParts = parts;
        this.listener = callback;
        ItemAdapter adapter = new ItemAdapter(parts, R.layout.item_loan_part, new LoanPartItemBinder(this));
        this.partsAdapter = adapter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate, before the dialog is built from it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (this.listener == null)
            dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.bottom_sheet_loan_parts, container, false);
        TextView doneButton = root.findViewById(R.id.btnDone);
        RecyclerView recyclerView = root.findViewById(R.id.rvParts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(this.partsAdapter);
        doneButton.setOnClickListener(new ClickHandler(24, this));
        return root;
    }
}
