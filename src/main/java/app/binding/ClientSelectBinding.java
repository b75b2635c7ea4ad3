/*
 * Keeps the client-selection screen in step with a CustomerSearchViewModel. Observer callbacks
 * only set bits in dirtyFlags, and g() later reads and clears those bits and pushes derived
 * visibility, hint, tint, text and check state into the views. Setting the view model marks bit
 * 128, and the constructor and invalidateAll mark bit 256, so either one makes g() recompute every
 * derived value. Clicks return through onItemClick, keyed by the ids given to the
 * PositionClickListener fields. The search field is two-way: g() writes the model's text into it,
 * and searchTextCallback writes edits back.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nfg.fizkult.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.belnotix.CustomerSearchViewModel;
import app.belnotix.CustomerSearchViewModel.Scenario;
import app.belnotix.CustomerSearchViewModel.SearchMode;
import app.listeners.PositionClickListener;
import app.model.GymId;

import java.util.ArrayList;

public final class ClientSelectBinding extends FormBinding5 implements PositionClickListener.PositionClickCallback {
    /**
     * Maps view ids to slots 11 to 19 of the array passed to the private constructor, so those
     * views can be cast out of it by index.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();
    public final ConstraintLayout mboundView1;
    public final ConstraintLayout mboundView3;
    public final TextView mboundView8;
    public final ProgressBar mboundView9;
    /**
     * Each listener carries the id onItemClick switches on: mCallback35 is 1 (mboundView1), 36 is
     * 2 (oldCustomerRadio), 37 is 3 (mboundView3), 38 is 4 (newCustomerRadio), 39 is 5
     * (confirmButton).
     */
    public final PositionClickListener mCallback39;
    public final PositionClickListener mCallback35;
    public final PositionClickListener mCallback36;
    public final PositionClickListener mCallback37;
    public final PositionClickListener mCallback38;
    public final androidx.databinding.InverseBindingListener searchTextCallback;
    /**
     * Pending-work bits, guarded by synchronized(this): 1 loading, 2 selected customer, 4
     * refreshing, 8 search mode, 16 customer list, 32 scenario, 64 search text, 128 view model
     * replaced, 256 full rebind.
     */
    public long dirtyFlags;

    static {
        viewIndices.put(R.id.toolbar, 11);
        viewIndices.put(R.id.tvTitle, 12);
        viewIndices.put(R.id.ivBack, 13);
        viewIndices.put(R.id.tabsLayout, 14);
        viewIndices.put(R.id.connections, 15);
        viewIndices.put(R.id.phone, 16);
        viewIndices.put(R.id.clientCode, 17);
        viewIndices.put(R.id.anchor, 18);
        viewIndices.put(R.id.actionLayout, 19);
    }

    /**
     * localFieldId is the index passed with each observable to x or y in g(). Each index ORs in
     * its own bit, so index 0 sets 1 and index 6 sets 64, and then returns true. Only fieldId 0
     * counts. Any other fieldId, or an unknown index, returns false and leaves the flags alone.
     */
    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                return onChangeSelectedClient(fieldId);
            case 2:
                return onChangeRefreshing(fieldId);
            case 3:
                return onChangeSearchMode(fieldId);
            case 4:
                return onChangeClientList(fieldId);
            case 5:
                return onChangeCustomerType(fieldId);
            case 6:
                return onChangeSearchText(fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts only fieldId 0 and ORs bit 2 in under the lock. g() tests this bit through mask 418.
     */
    public final boolean onChangeSelectedClient(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags | 2;
            this.dirtyFlags = dirtyFlags;
        }
        return true;
    }

    /**
     * Sets bit 4, which g() tests through masks 389, so it affects the empty-text view.
     */
    public final boolean onChangeRefreshing(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags | 4;
            this.dirtyFlags = dirtyFlags;
        }
        return true;
    }

    /**
     * Sets bit 8, which g() tests through masks 392 (hint) and 424 (search visibility).
     */
    public final boolean onChangeSearchMode(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags | 8;
            this.dirtyFlags = dirtyFlags;
        }
        return true;
    }

    /**
     * Sets bit 16, which g() tests through mask 400 (list visibility).
     */
    public final boolean onChangeClientList(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags | 16;
            this.dirtyFlags = dirtyFlags;
        }
        return true;
    }

    /**
     * Sets bit 32, which g() tests through masks 416, 418 and 424, so a scenario change touches
     * the radios, the confirm button and the search box.
     */
    public final boolean onChangeCustomerType(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags | 32;
            this.dirtyFlags = dirtyFlags;
        }
        return true;
    }

    /**
     * Sets bit 64, which g() tests through mask 448, so only the search field text is rewritten.
     */
    public final boolean onChangeSearchText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags | 64;
            this.dirtyFlags = dirtyFlags;
        }
        return true;
    }

    // Low bits mark which observed field changed; 256 requests a full rebind.
    @Override
    public final void g() {
        // Snapshots and clears dirtyFlags under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass. Each mask is a field's bit plus 128 and 256; for example, 385 =
        // 256 + 128 + 1 for the loading flag.
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CustomerSearchViewModel customerSearchViewModel = this.viewModel;
        String searchText = null;
        Scenario scenarioValue = null;
        int progressVisibility;
        boolean hasSelectedCustomer;
        boolean refreshing;
        androidx.lifecycle.MutableLiveData<SearchMode> searchModeData;
        SearchMode searchModeValue;
        androidx.lifecycle.MutableLiveData<Scenario> scenarioData;
        String hint;
        androidx.databinding.ObservableBoolean loadingFlag;
        int listVisibility;
        boolean isOldCustomer;
        boolean loading;
        boolean isNewCustomer;
        // 511 covers bits 1 through 256. Every later write is guarded by a mask inside 511, so
        // when none of these bits is set, no view is touched.
        if ((j & 511) != 0) {
            if ((j & 385) != 0) {
                loadingFlag = customerSearchViewModel != null ? customerSearchViewModel.isLoading : null;
                y(0, loadingFlag);
                loading = loadingFlag != null ? loadingFlag.get() : false;
                if ((j & 385) != 0) {
                    // Bits above 256 are set only inside this method. They record which side of
                    // each condition was taken, and later blocks test some of them, such as 1024
                    // (refreshing true) and 2097152 (no customer selected).
                    if (loading) {
                        j |= 16777216;
                    } else {
                        j |= 8388608;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the progress bar shows only while
                // loading is true.
                progressVisibility = loading ? 0 : 8;
            } else {
                loadingFlag = null;
                loading = false;
                progressVisibility = 0;
            }
            // 418 = 256 + 128 + 32 + 2. The scenario bit is included because the confirm state
            // also depends on isNewCustomer.
            if ((j & 418) != 0) {
                androidx.lifecycle.MutableLiveData<GymId> selectedData = customerSearchViewModel != null ? customerSearchViewModel.selectedCustomer : null;
                x(1, selectedData);
                // A customer counts as selected when the LiveData holds any non-null value. A null
                // LiveData and a null value both give false.
                hasSelectedCustomer = (selectedData != null ? selectedData.getValue() : null) != null;
                if ((j & 418) != 0) {
                    if (hasSelectedCustomer) {
                        j |= 4194304;
                    } else {
                        j |= 2097152;
                    }
                }
            } else {
                hasSelectedCustomer = false;
            }
            if ((j & 389) != 0) {
                androidx.databinding.ObservableBoolean refreshingFlag = customerSearchViewModel != null ? customerSearchViewModel.refreshing : null;
                y(2, refreshingFlag);
                refreshing = refreshingFlag != null ? refreshingFlag.get() : false;
                if ((j & 389) != 0) {
                    if (refreshing) {
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
            } else {
                refreshing = false;
            }
            if ((j & 392) != 0) {
                searchModeData = customerSearchViewModel != null ? customerSearchViewModel.searchMode : null;
                x(3, searchModeData);
                searchModeValue = searchModeData != null ? searchModeData.getValue() : null;
                // FindByPhone picks the phone hint. Every other mode, including a null value,
                // picks the code hint.
                boolean findByPhone = searchModeValue == SearchMode.FindByPhone;
                if ((j & 392) != 0) {
                    j |= findByPhone ? 16384L : 8192L;
                }
                Resources resources;
                int hintRes;
                if (findByPhone) {
                    resources = this.searchLayout.getResources();
                    hintRes = R.string.select_client_hint_phone;
                } else {
                    resources = this.searchLayout.getResources();
                    hintRes = R.string.select_client_hint_code;
                }
                hint = resources.getString(hintRes);
            } else {
                hint = null;
                searchModeData = null;
                searchModeValue = null;
            }
            if ((j & 400) != 0) {
                androidx.lifecycle.MutableLiveData<ArrayList<GymId>> customersData = customerSearchViewModel != null ? customerSearchViewModel.customers : null;
                x(4, customersData);
                ArrayList<GymId> customers = customersData != null ? customersData.getValue() : null;
                // A null list counts as empty, so the list stays GONE until it holds at least one
                // customer.
                boolean noCustomers = (customers != null ? customers.size() : 0) == 0;
                if ((j & 400) != 0) {
                    j |= noCustomers ? 1048576L : 524288L;
                }
                listVisibility = noCustomers ? 8 : 0;
            } else {
                listVisibility = 0;
            }
            if ((j & 424) != 0) {
                scenarioData = customerSearchViewModel != null ? customerSearchViewModel.scenario : null;
                x(5, scenarioData);
                scenarioValue = scenarioData != null ? scenarioData.getValue() : null;
                isNewCustomer = scenarioValue == Scenario.NewCustomer;
                if ((j & 424) != 0) {
                    j |= isNewCustomer ? 262144L : 131072L;
                }
                // Uses mask 416, the scenario bit without the search-mode bit, which is exactly
                // what the radio-button block later tests.
                isOldCustomer = (j & 416) != 0 && scenarioValue == Scenario.OldCustomer;
            } else {
                scenarioData = null;
                isNewCustomer = false;
                isOldCustomer = false;
            }
            // Only read here; the value is written to searchEdit further down under the same mask
            // 448.
            if ((j & 448) != 0) {
                androidx.lifecycle.MutableLiveData<String> searchTextData = customerSearchViewModel != null ? customerSearchViewModel.searchText : null;
                x(6, searchTextData);
                if (searchTextData != null) {
                    searchText = searchTextData.getValue();
                }
            }
        } else {
            // These defaults are never written to a view, since every write below is guarded by a
            // mask within 511.
            hint = null;
            loadingFlag = null;
            scenarioData = null;
            searchModeData = null;
            searchModeValue = null;
            listVisibility = 0;
            isOldCustomer = false;
            loading = false;
            refreshing = false;
            progressVisibility = 0;
            hasSelectedCustomer = false;
            isNewCustomer = false;
        }
        boolean showEmptyText;
        // Reached only when refreshing is true. Loading is read again because the first block
        // skips it when only bit 4 is dirty, which would leave loading at its default of false.
        if ((j & 1024) != 0) {
            if (customerSearchViewModel != null) {
                loadingFlag = customerSearchViewModel.isLoading;
            }
            y(0, loadingFlag);
            if (loadingFlag != null) {
                loading = loadingFlag.get();
            }
            if ((j & 385) != 0) {
                if (loading) {
                    j |= 16777216;
                } else {
                    j |= 8388608;
                }
            }
            showEmptyText = !loading;
        } else {
            showEmptyText = false;
        }
        // Bit 2097152 means no customer is selected, so confirming depends on the scenario. The
        // scenario is read here because mask 424 fails when only bit 2 is dirty, which would leave
        // isNewCustomer false. A null LiveData falls back to the scenario value read earlier.
        if ((j & 2097152) != 0) {
            if (customerSearchViewModel != null) {
                scenarioData = customerSearchViewModel.scenario;
            }
            x(5, scenarioData);
            isNewCustomer = (scenarioData != null ? scenarioData.getValue() : scenarioValue) == Scenario.NewCustomer;
            if ((j & 424) != 0) {
                if (isNewCustomer) {
                    j |= 262144;
                } else {
                    j |= 131072;
                }
            }
        }
        int emptyTextVisibility;
        // The empty text shows only when refreshing is true and loading is false. For example,
        // refreshing true with loading true gives showEmptyText false, so the text is GONE.
        if ((j & 389) != 0) {
            if (!refreshing) {
                showEmptyText = false;
            }
            if ((j & 389) != 0) {
                j |= showEmptyText ? 67108864L : 33554432L;
            }
            emptyTextVisibility = showEmptyText ? 0 : 8;
        } else {
            emptyTextVisibility = 0;
        }
        boolean canConfirm;
        int confirmColor;
        if ((j & 418) != 0) {
            // Confirm is allowed with a selected customer or in the NewCustomer scenario. For
            // example, nothing selected with OldCustomer gives false and the gray3 tint.
            canConfirm = hasSelectedCustomer ? true : isNewCustomer;
            if ((j & 418) != 0) {
                j |= canConfirm ? 65536L : 32768L;
            }
            confirmColor = getColorFromResource(this.confirmButton, canConfirm ? R.color.red : R.color.gray3);
        } else {
            confirmColor = 0;
            canConfirm = false;
        }
        boolean hideSearch;
        // Bit 131072 means the scenario is not NewCustomer, so the search box depends on the mode.
        // The mode is read here because mask 392 fails when only bit 32 is dirty, which would
        // leave searchModeValue null.
        if ((j & 131072) != 0) {
            if (customerSearchViewModel != null) {
                searchModeData = customerSearchViewModel.searchMode;
            }
            x(3, searchModeData);
            hideSearch = (searchModeData != null ? searchModeData.getValue() : searchModeValue) == SearchMode.FindByConnections;
        } else {
            hideSearch = false;
        }
        int searchVisibility;
        // The search box hides in the NewCustomer scenario or in FindByConnections mode. For
        // example, OldCustomer with FindByPhone keeps it visible (0).
        if ((j & 424) != 0) {
            if (isNewCustomer) {
                hideSearch = true;
            }
            if ((j & 424) != 0) {
                j |= hideSearch ? 4096L : 2048L;
            }
            searchVisibility = hideSearch ? 8 : 0;
        } else {
            searchVisibility = 0;
        }
        if ((j & 418) != 0) {
            // setBackgroundTintList exists only from API 21. Older builds skip the tint but still
            // get the listener and clickable state below.
            if (getBuildSdkInt() >= 21) {
                this.confirmButton.setBackgroundTintList(ColorStateList.valueOf(confirmColor));
            }
            // Sets the confirm listener and makes the button clickable only while canConfirm is
            // true.
            ViewBindingAdapter.setOnClick(this.confirmButton, this.mCallback39, canConfirm);
        }
        if ((j & 448) != 0) {
            TextViewBindingAdapter.setText(this.searchEdit, searchText);
        }
        // The text watcher and click listeners are attached only on a full rebind (bit 256).
        // Replacing the view model (bit 128) does not reattach them.
        if ((j & 256) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, this.searchTextCallback);
            this.mboundView1.setOnClickListener(this.mCallback35);
            this.mboundView3.setOnClickListener(this.mCallback37);
            this.oldCustomerRadio.setOnClickListener(this.mCallback36);
            this.newCustomerRadio.setOnClickListener(this.mCallback38);
        }
        if ((j & 389) != 0) {
            this.mboundView8.setVisibility(emptyTextVisibility);
        }
        if ((j & 385) != 0) {
            this.mboundView9.setVisibility(progressVisibility);
        }
        if ((j & 416) != 0) {
            CompoundButton radioButton = this.oldCustomerRadio;
            // Each radio is changed only when its state differs. With a null scenario, both end
            // unchecked.
            if (radioButton.isChecked() != isOldCustomer) {
                radioButton.setChecked(isOldCustomer);
            }
            CompoundButton radioButton2 = this.newCustomerRadio;
            if (radioButton2.isChecked() != isNewCustomer) {
                radioButton2.setChecked(isNewCustomer);
            }
        }
        if ((j & 400) != 0) {
            this.clientsList.setVisibility(listVisibility);
        }
        if ((392 & j) != 0) {
            this.searchLayout.setHint(hint);
        }
        if ((j & 424) != 0) {
            this.searchLayout.setVisibility(searchVisibility);
        }
    }

    public ClientSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, null, viewIndices));
    }

    /**
     * k holds the 20 view slots built by mapBindings; slots 11 to 19 are the ids listed in
     * viewIndices. Each cast here must match the type of the view at that slot.
     */
    private ClientSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] k) {
        super(bindingComponent, view, (MaterialButton) k[10], (MaterialButton) k[17], (MaterialButton) k[15], (TextInputEditText) k[6], (ImageView) k[13], (MaterialButton) k[16], (RadioButton) k[2], (RadioButton) k[4], (RecyclerView) k[7], (TextInputLayout) k[5]);
        // Two-way binding: pushes the edited search text back into the view model.
        this.searchTextCallback = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                // Reads the field's current text. With no view model, or no searchText LiveData,
                // the edit is dropped.
                String text = TextViewBindingAdapter.getTextString(ClientSelectBinding.this.searchEdit);
                CustomerSearchViewModel customerSearchViewModel = ClientSelectBinding.this.viewModel;
                if (customerSearchViewModel != null) {
                    androidx.lifecycle.MutableLiveData<String> searchTextData = customerSearchViewModel.searchText;
                    if (searchTextData != null) {
                        searchTextData.setValue(text);
                    }
                }
            }
        };
        // All bits stay set while fields are being assigned, then narrow to 256 at the end so the
        // first pass is a full rebind.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) k[19];
        View view2 = (View) k[18];
        MaterialCardView materialCardView = (MaterialCardView) k[14];
        Toolbar toolbar = (Toolbar) k[11];
        TextView textView = (TextView) k[12];
        this.confirmButton.setTag(null);
        this.searchEdit.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) k[0];
        relativeLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) k[1];
        this.mboundView1 = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) k[3];
        this.mboundView3 = constraintLayout2;
        constraintLayout2.setTag(null);
        TextView textView2 = (TextView) k[8];
        this.mboundView8 = textView2;
        textView2.setTag(null);
        ProgressBar progressBar = (ProgressBar) k[9];
        this.mboundView9 = progressBar;
        progressBar.setTag(null);
        this.oldCustomerRadio.setTag(null);
        this.newCustomerRadio.setTag(null);
        this.clientsList.setTag(null);
        this.searchLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // Ids 1 to 5 must stay in step with the cases in onItemClick.
        this.mCallback39 = new PositionClickListener(this, 5);
        this.mCallback35 = new PositionClickListener(this, 1);
        this.mCallback36 = new PositionClickListener(this, 2);
        this.mCallback37 = new PositionClickListener(this, 3);
        this.mCallback38 = new PositionClickListener(this, 4);
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        n();
    }

    /**
     * Reports whether any bit is pending, read under the same lock the writers use.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Bit 128 is part of every mask in g(), so all values are re-derived from the new model. A
     * null model leaves every derived value at its default.
     */
    @Override // app.binding.FormBinding5
    public final void setViewModel(CustomerSearchViewModel customerSearchViewModel) {
        this.viewModel = customerSearchViewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        e();
        n();
    }

    /**
     * Ids 1 and 2 set the OldCustomer scenario, and 3 and 4 set NewCustomer. Id 5 sets loading3 to
     * true in the NewCustomer scenario; otherwise it sets noResults to true if a customer is
     * selected, and does nothing if not. With no view model, or an unknown id, nothing happens.
     */
    @Override // app.listeners.PositionClickListener.PositionClickCallback
    public final void onItemClick(View view, int callbackId) {
        CustomerSearchViewModel customerSearchViewModel = this.viewModel;
        Scenario scenario;
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId != 3) {
                    if (callbackId != 4) {
                        if (callbackId != 5) {
                            return;
                        }
                        if (customerSearchViewModel == null) {
                            return;
                        }
                        androidx.lifecycle.MutableLiveData<Boolean> event;
                        if (customerSearchViewModel.scenario.getValue() == Scenario.NewCustomer) {
                            event = customerSearchViewModel.loading3;
                        } else {
                            if (customerSearchViewModel.selectedCustomer.getValue() == null) {
                                return;
                            }
                            event = customerSearchViewModel.noResults;
                        }
                        event.setValue(Boolean.TRUE);
                        return;
                    }
                    if (customerSearchViewModel == null) {
                        return;
                    }
                    scenario = Scenario.NewCustomer;
                } else {
                    if (customerSearchViewModel == null) {
                        return;
                    }
                    scenario = Scenario.NewCustomer;
                }
            } else {
                if (customerSearchViewModel == null) {
                    return;
                }
                scenario = Scenario.OldCustomer;
            }
        } else {
            if (customerSearchViewModel == null) {
                return;
            }
            scenario = Scenario.OldCustomer;
        }
        customerSearchViewModel.setScenario(scenario);
    }

    /**
     * Overwrites any pending bits with 256, rather than ORing it in. Every mask includes 256, so
     * the next pass recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * Only the viewModel variable is accepted. A non-null value of another type fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CustomerSearchViewModel) variable);
            return true;
        }
        return false;
    }
}
