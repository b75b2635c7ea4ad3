/*
 * Builds the family account list adapter once, in the constructor, from the accounts it is given,
 * and publishes it in adapterLive. Each row shows an account's name and uid, and a tap writes that
 * account into selectedAccount for an observer to act on.
 */
package family;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import com.nfg.fizkult.R;

import app.model.GymId;
import app.observers.AvailableFeaturesViewModel;
import app.ui.common.ItemAdapter;

/** The family members' accounts as a list (adapterLive, for ObserverDispatcher 16); a tap selects one. */
public final class FamilyAccountViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<ItemAdapter> adapterLive = new MutableLiveData<>();
    public final MutableLiveData<GymId> selectedAccount = new MutableLiveData<>();

    public FamilyAccountViewModel(Application application, ArrayList<GymId> accounts) {
        super(application);
        adapterLive.setValue(new ItemAdapter(accounts, R.layout.item_family_account_picker, new ItemAdapter.ItemCallbacks() {
            @Override
            public void onBind(View view, Object item, int position, ItemAdapter adapter) {
                GymId account = (GymId) item;
                ((TextView) view.findViewById(R.id.tvName)).setText(account.getName());
                ((TextView) view.findViewById(R.id.tvUid)).setText(account.getUid());
                // The check mark icon is hidden on every row; the pick is reported only through
                // selectedAccount.
                view.findViewById(R.id.ivSelected).setVisibility(View.GONE);
                // Only the last row loses its divider: with 3 accounts, position 2 equals 3 - 1,
                // so rows 0 and 1 keep theirs.
                view.findViewById(R.id.divider).setVisibility(position == adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onItemClick(View view, Object item, int position, ItemAdapter adapter) {
                selectedAccount.setValue((GymId) item);
            }
        }));
    }
}
