/*
 * Shows one account's uid as text and, when it is not empty, as a QR code image. instantiate puts
 * the uid into the arguments that onCreateView reads, so the fragment has to be created through
 * it.
 */
package family;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.nfg.fizkult.R;

import app.ui.common.SelectionState;

/** One family member's account: its code, drawn as a QR code as on the member card screen. */
public final class FamilyDetailsFragment extends Fragment {

    public static FamilyDetailsFragment instantiate(String uid) {
        FamilyDetailsFragment fragment = new FamilyDetailsFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_qr, container, false);
        // A missing "uid" entry reads as "", which leaves the name blank and skips the QR code.
        // requireArguments itself throws when no arguments were set at all.
        String uid = requireArguments().getString("uid", "");
        ((TextView) view.findViewById(R.id.tvName)).setText(uid);
        if (!uid.isEmpty()) {
            try {
                ((ImageView) view.findViewById(R.id.imgBarcode)).setImageBitmap(new SelectionState().encode(uid, BarcodeFormat.QR_CODE));
            } catch (WriterException e) {
                // If encoding fails, the trace is printed and the image stays unset, while the uid
                // text is still shown.
                e.printStackTrace();
            }
        }
        return view;
    }
}
