/*
 * Binds a ClientViewModel to a client-list screen. The progress bar follows the view model's
 * isLoading flag, and the main button gets a listener that queues an AddUserToToken request for
 * the chosen client. Setters and change callbacks only set bits in dirtyFlags: 0x1 means isLoading
 * changed, 0x2 means a new view model was set, and 0x4 asks for a full rebind. g() later takes and
 * clears those bits under a lock and updates only the views whose bits are set.
 */
package app.binding;

import com.nfg.fizkult.BR;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import account.ClientViewModel;
import app.callbacks2.MultiCallback;
import app.dispatch.Dispatcher;
import app.model.AddUserToToken;
import app.model.AddUserToTokenRequestObject;
import app.model.GymId;

public final class ClientListBindingImpl extends ListBindingBase {

    /**
     * Maps layout ids to slots of the bindings array built in the public constructor. Slots 0 to 2
     * are not in this map; the private constructor reads them by index as the root layout, the
     * progress bar and the button.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.nfg.fizkult.R.id.toolbar, 3);
        viewIdToIndex.put(com.nfg.fizkult.R.id.ivBack, 4);
        viewIdToIndex.put(com.nfg.fizkult.R.id.tvNumberUsed, 5);
        viewIdToIndex.put(com.nfg.fizkult.R.id.rvAccounts, 6);
        viewIdToIndex.put(com.nfg.fizkult.R.id.tvSelectedClient, 7);
        viewIdToIndex.put(com.nfg.fizkult.R.id.tvContactReception, 8);
    }

    /**
     * Starts with every bit set, but the constructor overwrites it with 0x4 before anything reads
     * it.
     */
    public long dirtyFlags = -1;
    public final ProgressBar progressBar;
    public ClientListBindingImpl.JoinClickListener clickListener;

    public ClientListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for nine slots, one more than the highest mapped index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdToIndex));
    }

    private ClientListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 2, 4, 6 and 5, in that order, as button, imageView,
        // recyclerView and titleView.
        super(bindingComponent, root, (MaterialButton) bindings[2], (ImageView) bindings[4], (RecyclerView) bindings[6], (TextView) bindings[5]);
        this.button.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);
        root.setTag(com.nfg.fizkult.R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 falls inside both masks that g() tests, 0x7 and 0x6. The first pass therefore
            // sets both the click listener and the progress bar.
            dirtyFlags = 0x4L;
        }
        
        
        n();
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 is the isLoading observable handed over in g(). Any other id is
                // ignored and reports no change.
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // field id 0 stands for a change of the whole observed value
        if (fieldId == 0) {
            synchronized (this) {
                // Only 0x1 is set, and 0x1 & 0x6 is 0. The next pass updates the progress bar but
                // leaves the button's listener alone.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ClientViewModel viewModel) {
        // A null model is accepted. The next pass then removes the button's listener and hides the
        // progress bar.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 is inside both masks, so a new view model refreshes the listener and the
            // progress bar together.
            dirtyFlags |= 0x2L;
        }
        e();
        n();
    }

    @Override
    public final void g() {
        long dirtyFlags = 0;
        ClientViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingG = false;
        int progressBarVISIBLEVISIBLEGONE = 0;
        ClientListBindingImpl.JoinClickListener viewModelJoinAndroidViewViewOnClickListener = null;

        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {

                    if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                        // One listener instance is reused across passes; only its view model
                        // reference is swapped.
                        if (clickListener == null) {
                            clickListener = new ClientListBindingImpl.JoinClickListener();
                        }
                        clickListener.value = viewModel;
                        viewModelJoinAndroidViewViewOnClickListener = clickListener;
                    }

                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                }
            // Hands over the current isLoading observable, or null, under local field id 0, the id
            // that l() routes to onChangeViewModelIsLoading.
            y(0, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                viewModelIsLoadingG = viewModelIsLoading.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsLoadingG) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }



                // For example, isLoading true gives VISIBLE. False, a missing view model or a
                // missing observable all give GONE.
                if (viewModelIsLoadingG) {
                    progressBarVISIBLEVISIBLEGONE = View.VISIBLE;
                } else {
                    progressBarVISIBLEVISIBLEGONE = View.GONE;
                }
        }
        
        if ((dirtyFlags & 0x6L) != 0) {
            
                // With a null view model the local is still null here, so the button loses any
                // earlier listener.
                this.button.setOnClickListener(viewModelJoinAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            
                this.progressBar.setVisibility(progressBarVISIBLEVISIBLEGONE);
        }
    }

    @Override
    public final boolean i() {
        // Reports pending work while any dirty bit remains, including bits set after the last g()
        // took its copy.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    /**
     * g() only attaches this to the button after setting value to a non-null view model, so value
     * is set whenever the button calls it.
     */
    public static final class JoinClickListener implements android.view.View.OnClickListener {
        public ClientViewModel value;

        @Override
        public void onClick(android.view.View arg0) {
            ClientViewModel viewModel = value;
            androidx.databinding.ObservableBoolean isLoading = viewModel.isLoading;
            // Ignores the tap while loading, so repeated taps send one request until isLoading is
            // cleared.
            if (!isLoading.get()) {
                GymId token = viewModel.clientData;


                // A missing client or uid ends the tap without a request and leaves isLoading
                // false.
                if (token != null) {
                    String uid = token.getUid();


                    if (uid != null) {
                        // Set before the request is built, so the guard above already blocks a
                        // second tap. Nothing in this class sets it back to false.
                        isLoading.set(true);


                        AddUserToTokenRequestObject body = new AddUserToTokenRequestObject(uid);

                        Application application = viewModel.getApplication();
                        // Throws NullPointerException if the application is null. In that case no
                        // request is sent and isLoading stays true.
                        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");

                        // The response is parsed as AddUserToToken. The Dispatcher and the
                        // MultiCallback are both built around the same view model.
                        ApiRequest request = new ApiRequest(
                                application,
                                RequestType.AddUserToToken,
                                AddUserToToken.class,
                                body,
                                new Dispatcher(18, viewModel),
                                new MultiCallback(13, viewModel)
                        );

                        com.android.volley.RequestQueue queue = App.requestQueue;
                        // Volley runs the queued request asynchronously, so onClick returns at
                        // once.
                        App.AppAccessors.getRequestQueue().add(request);
                    }
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to the pending bits. 0x4 alone passes every mask in g().
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. A value of another type fails the cast with
        // ClassCastException, and any other id returns false without changes.
        if (BR.viewModel == variableId) {
            setViewModel((ClientViewModel) variable);
            return true;
        }
        return false;
    }
}
