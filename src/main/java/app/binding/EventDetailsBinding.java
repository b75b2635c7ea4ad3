/*
 * Binds a GymPickerViewModel to an event-details card. g() reads the model's title, subtitle,
 * footer, game, selected category and two loading flags, and turns them into the texts,
 * visibilities and click states of the inherited views. Changes arrive through l() and
 * setViewModel(), which only set bits in mDirtyFlags under the object lock. g() takes and clears
 * those bits in one step and recomputes just the groups whose masks they hit. Two
 * PositionClickListener instances feed clicks back into onItemClick: position 1 reports a picker
 * result, and position 2 queues a game registration request.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.callbacks.CallbackRouter;
import app.gamedetails.GymPickerViewModel;
import app.listeners.PositionClickListener;
import app.model.ApiCommonResponse;
import app.model.Game;
import app.model.GameCategory;
import app.model.GameRegistrationRequest;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import hammer.system.onsport.widgets.ActionCard;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds dirty-bit bookkeeping, observer registration and click dispatch on top of
 * DetailCardBinding, whose fields hold the views passed to super and the mViewModel that every
 * method reads.
 */
public final class EventDetailsBinding extends DetailCardBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps view ids that have no binding expressions to slots 15 to 25 of the bindings array. The
     * constructor casts slots 15, 16 and 17 to ImageView, ShapeableImageView and FrameLayout, so
     * moving a slot here without changing those casts fails with ClassCastException.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(com.nfg.fizkult.R.id.ivBack, 15);
        viewIdIndexes.put(com.nfg.fizkult.R.id.ivPhoto, 16);
        viewIdIndexes.put(com.nfg.fizkult.R.id.backgroundPink, 17);
        viewIdIndexes.put(com.nfg.fizkult.R.id.ivStandard, 18);
        viewIdIndexes.put(com.nfg.fizkult.R.id.spaceLLInfo, 19);
        viewIdIndexes.put(com.nfg.fizkult.R.id.llInfo, 20);
        viewIdIndexes.put(com.nfg.fizkult.R.id.llInfo2, 21);
        viewIdIndexes.put(com.nfg.fizkult.R.id.tvTime, 22);
        viewIdIndexes.put(com.nfg.fizkult.R.id.tvAge, 23);
        viewIdIndexes.put(com.nfg.fizkult.R.id.tvLocation, 24);
        viewIdIndexes.put(com.nfg.fizkult.R.id.llEventAction, 25);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rlDetails;
    /**
     * Hidden only when the footer equals the empty string; a null footer keeps it visible.
     */
    public final RelativeLayout rlStatus;
    /**
     * Hidden when the subtitle is null or empty; otherwise hidden only when the footer equals the
     * empty string.
     */
    public final View viewDivider;
    /**
     * Hidden when the subtitle is null or empty.
     */
    public final RelativeLayout rlEventAction;
    /**
     * Hidden when the game's event place is null; otherwise hidden only when the subtitle equals
     * the empty string.
     */
    public final View viewDivider2;
    // listeners
    public final PositionClickListener mcallback10;
    /**
     * mcallback9 goes on the action card and mcallback10 on the second button. The numbers they
     * are built with, 1 and 2, are the positions that onItemClick branches on.
     */
    public final PositionClickListener mcallback9;

    public EventDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 26-slot array, using viewIdIndexes for slots
        // 15 to 25. The array then goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, viewIdIndexes));
    }

    private EventDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers decide which view each inherited field receives, and each cast must match
        // the view type in the layout.
        super(bindingComponent, root
            , (ActionCard) bindings[12]
            , (FrameLayout) bindings[17]
            , (MaterialButton) bindings[14]
            , (MaterialButton) bindings[13]
            , (ImageView) bindings[15]
            , (ShapeableImageView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.actionCard.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rlDetails = (RelativeLayout) bindings[10];
        this.rlDetails.setTag(null);
        this.rlStatus = (RelativeLayout) bindings[4];
        this.rlStatus.setTag(null);
        this.viewDivider = (View) bindings[6];
        this.viewDivider.setTag(null);
        this.rlEventAction = (RelativeLayout) bindings[7];
        this.rlEventAction.setTag(null);
        this.viewDivider2 = (View) bindings[9];
        this.viewDivider2.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        // Stores this binding on the root under the dataBinding id, so the binding can be looked
        // up again from the root view.
        root.setTag(com.nfg.fizkult.R.id.dataBinding, this);
        // listeners
        mcallback10 = new PositionClickListener(this, 2);
        mcallback9 = new PositionClickListener(this, 1);
        // Starts with only the full-rebind bit 0x100, which every group mask in g() contains, so
        // the first pass binds everything and also attaches mcallback9.
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        n();
    }

    // callback impls
    @Override
    public final void onItemClick(View sourceView, int position) {
        // Position 1 comes from the action card and only raises a picker result. Position 2 comes
        // from the second button and starts a registration. Any other position does nothing, and
        // so does a null view model.
        if (position != 1) {
            if (position == 2) {
                GymPickerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // a category must be picked first when the picker is shown
                    boolean categoryRequired = Intrinsics.areEqual(viewModel.loading.getValue(), Boolean.TRUE);
                    LiveData<GameCategory> viewModelSelectedCategory = viewModel.selectedCategory;
                    // Example: when loading holds TRUE and no category is selected, the click
                    // returns silently with nothing sent.
                    if (!categoryRequired || viewModelSelectedCategory.getValue() != null) {
                        Game viewModelGymInfoGet = viewModel.gymInfo.getValue();
                        // The game, its uid and the gym name must all be non-null; otherwise the
                        // click is dropped without feedback.
                        if (viewModelGymInfoGet != null) {
                            String viewModelGymInfoGetUid = viewModelGymInfoGet.getUid();
                            if (viewModelGymInfoGetUid != null) {
                                String viewModelGymNameGet = viewModel.gymName.getValue();
                                if (viewModelGymNameGet != null) {
                                    // isLoading is observed in slot 0, so after the next rebind
                                    // both buttons turn non-clickable for as long as it stays
                                    // true.
                                    viewModel.isLoading.set(true);
                                    GameCategory viewModelSelectedCategoryGet = viewModelSelectedCategory.getValue();
                                    // When no category is selected, which is allowed while loading
                                    // is not TRUE, the request carries a null category uid.
                                    String viewModelSelectedCategoryGetUid = viewModelSelectedCategoryGet != null ? viewModelSelectedCategoryGet.getUid() : null;
                                    GameRegistrationRequest body = new GameRegistrationRequest(viewModelGymInfoGetUid, viewModelSelectedCategoryGetUid, viewModelGymNameGet);
                                    Application application = viewModel.getApplication();
                                    // Handling of the response is left to CallbackRouter and
                                    // refreshCallback; nothing in this method clears isLoading
                                    // again.
                                    ApiRequest request = new ApiRequest<>(application, RequestType.GameRegistration, ApiCommonResponse.class, body, new CallbackRouter(2, viewModel), viewModel.refreshCallback);
                                    App.AppAccessors.getRequestQueue().add(request);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            GymPickerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Only sets pickerResult; any reaction belongs to that LiveData's observers.
                viewModel.pickerResult.setValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Recomputes the views from the dirty bits in two phases. First, each source group whose mask
     * is hit is read and re-registered. Then derived visibilities are worked out, and only views
     * in dirty groups are touched. Bits above 0x100 are set only in the local copy. They record
     * which branch of a null or empty test was taken, so that later steps can branch on them.
     */
    @Override
    public final void g() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so bits set while this pass runs
        // stay for the next pass. Bits 0x1 to 0x40 stand for the seven observed sources in slot
        // order, 0x80 for a new view model, and 0x100 for a full rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GymPickerViewModel viewModel = mViewModel;
        GameCategory viewModelSelectedCategoryGet;
        boolean viewModelGymInfoGetDescriptionJavaLangObjectNull;
        String viewModelGymInfoGetDescription;
        boolean viewModelGymInfoGetRegistrationIsAvailable;
        boolean viewModelGymInfoGetInfoJavaLangObjectNull;
        int viewModelLoading7Visibility;
        String viewModelGymInfoGetInfo;
        boolean viewModelGymInfoGetRegistered;
        boolean viewModelLoadingIndicatorNot;
        boolean viewModelSelectedCategoryGetJavaLangObjectNull;
        LiveData<String> viewModelGymLocation;
        int viewModelGymInfoGetRegisteredVisibility;
        boolean viewModelGymLocationGetIsEmpty;
        int viewModelFooterVisibility;
        String viewModelTitleGet;
        String viewModelGymInfoGetName;
        LiveData<String> viewModelFooter;
        String viewModelGymLocationGet;
        String viewModelFooterGet;
        boolean viewModelFooterGetIsEmpty;

        // 0x1ff is the union of all source bits, the view-model bit and the full-rebind bit. With
        // none of them set, every value keeps its default and no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // Each group mask is its source bit plus 0x180, so a new view model or a full rebind
            // refreshes every group; for example, 0x181 is isLoading in slot 0.
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableBoolean viewModelLoadingIndicator;
                if (viewModel != null) {
                    viewModelLoadingIndicator = viewModel.isLoading;
                } else {
                    viewModelLoadingIndicator = null;
                }
                // Re-registering on every pass moves the observer to the current view model's
                // field, so a replaced model stops driving this binding.
                updateRegistration(0, viewModelLoadingIndicator);
                // A null ObservableBoolean counts as not loading, which leaves the buttons
                // clickable.
                viewModelLoadingIndicatorNot = !(viewModelLoadingIndicator != null ? viewModelLoadingIndicator.get() : false);
            } else {
                viewModelLoadingIndicatorNot = false;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                if (viewModel != null) {
                    viewModelFooter = viewModel.footer;
                } else {
                    viewModelFooter = null;
                }
                updateLiveDataRegistration(2, viewModelFooter);
                if (viewModelFooter != null) {
                    viewModelFooterGet = viewModelFooter.getValue();
                } else {
                    viewModelFooterGet = null;
                }
                // Only an exact empty string hides the status row; a null footer keeps the flag
                // false and the row visible.
                if (viewModelFooterGet != null) {
                    viewModelFooterGetIsEmpty = viewModelFooterGet.equals("");
                } else {
                    viewModelFooterGetIsEmpty = false;
                }
                dirtyFlags |= viewModelFooterGetIsEmpty ? 0x4000000L : 0x2000000L;
                viewModelFooterVisibility = viewModelFooterGetIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelFooterGet = null;
                viewModelFooter = null;
                viewModelFooterGetIsEmpty = false;
                viewModelFooterVisibility = 0;
            }
            // game fields are read only while the game itself is dirty
            gameBlock:
            {
                // The mask also includes the subtitle bit 0x40, so a subtitle change re-reads the
                // game's event place, which viewDivider2 needs. The other game fields are not read
                // in that case.
                if ((dirtyFlags & 0x1c8L) != 0L) {
                    LiveData<Game> viewModelGymInfo;
                    if (viewModel != null) {
                        viewModelGymInfo = viewModel.gymInfo;
                    } else {
                        viewModelGymInfo = null;
                    }
                    updateLiveDataRegistration(3, viewModelGymInfo);
                    Game viewModelGymInfoGet;
                    if (viewModelGymInfo != null) {
                        viewModelGymInfoGet = viewModelGymInfo.getValue();
                    } else {
                        viewModelGymInfoGet = null;
                    }
                    if (viewModelGymInfoGet != null) {
                        viewModelGymInfoGetInfo = viewModelGymInfoGet.getEventPlace();
                    } else {
                        viewModelGymInfoGetInfo = null;
                    }
                    viewModelGymInfoGetInfoJavaLangObjectNull = viewModelGymInfoGetInfo == null;
                    dirtyFlags |= viewModelGymInfoGetInfoJavaLangObjectNull ? 0x10000L : 0x8000L;
                    // The event-place branch bits are recorded only when 0x188 is hit, since only
                    // then is the details row rebound.
                    if ((dirtyFlags & 0x188L) != 0L) {
                        dirtyFlags |= viewModelGymInfoGetInfoJavaLangObjectNull ? 0x1000000000L : 0x800000000L;
                    }
                    if ((dirtyFlags & 0x188L) != 0L) {
                        Boolean viewModelGymInfoGetRegistrationIsAvailableValue;
                        Boolean viewModelGymInfoGetRegisteredValue;
                        if (viewModelGymInfoGet != null) {
                            viewModelGymInfoGetRegistrationIsAvailableValue = viewModelGymInfoGet.getRegistrationIsAvailable();
                            viewModelGymInfoGetDescription = viewModelGymInfoGet.getDescription();
                            viewModelGymInfoGetName = viewModelGymInfoGet.getName();
                            viewModelGymInfoGetRegisteredValue = viewModelGymInfoGet.getRegistered();
                        } else {
                            viewModelGymInfoGetRegisteredValue = null;
                            viewModelGymInfoGetRegistrationIsAvailableValue = null;
                            viewModelGymInfoGetDescription = null;
                            viewModelGymInfoGetName = null;
                        }
                        viewModelGymInfoGetRegistrationIsAvailable = ViewDataBinding.safeUnbox(viewModelGymInfoGetRegistrationIsAvailableValue);
                        viewModelGymInfoGetDescriptionJavaLangObjectNull = viewModelGymInfoGetDescription == null;
                        viewModelGymInfoGetRegistered = ViewDataBinding.safeUnbox(viewModelGymInfoGetRegisteredValue);
                        dirtyFlags |= viewModelGymInfoGetRegistrationIsAvailable ? 0x40000000L : 0x20000000L;
                        dirtyFlags |= viewModelGymInfoGetDescriptionJavaLangObjectNull ? 0x400000L : 0x200000L;
                        dirtyFlags |= viewModelGymInfoGetRegistered ? 0x4000000000L : 0x2000000000L;
                        viewModelGymInfoGetRegisteredVisibility = viewModelGymInfoGetRegistered ? View.VISIBLE : View.GONE;
                        // Leaves the block with the freshly read fields. The defaults below apply
                        // only when 0x8, 0x80 and 0x100 are all clear.
                        break gameBlock;
                    }
                } else {
                    viewModelGymInfoGetInfo = null;
                    viewModelGymInfoGetInfoJavaLangObjectNull = false;
                }
                viewModelGymInfoGetDescription = null;
                viewModelGymInfoGetName = null;
                viewModelGymInfoGetRegistered = false;
                viewModelGymInfoGetRegisteredVisibility = 0;
                viewModelGymInfoGetRegistrationIsAvailable = false;
                viewModelGymInfoGetDescriptionJavaLangObjectNull = false;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData<GameCategory> viewModelSelectedCategory;
                if (viewModel != null) {
                    viewModelSelectedCategory = viewModel.selectedCategory;
                } else {
                    viewModelSelectedCategory = null;
                }
                updateLiveDataRegistration(4, viewModelSelectedCategory);
                if (viewModelSelectedCategory != null) {
                    viewModelSelectedCategoryGet = viewModelSelectedCategory.getValue();
                } else {
                    viewModelSelectedCategoryGet = null;
                }
                // A null category is recorded as 0x10000000; its name is read later only under the
                // opposite bit, 0x8000000.
                viewModelSelectedCategoryGetJavaLangObjectNull = viewModelSelectedCategoryGet == null;
                dirtyFlags |= viewModelSelectedCategoryGetJavaLangObjectNull ? 0x10000000L : 0x8000000L;
            } else {
                viewModelSelectedCategoryGet = null;
                viewModelSelectedCategoryGetJavaLangObjectNull = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData<Boolean> viewModelLoading7;
                if (viewModel != null) {
                    viewModelLoading7 = viewModel.loading;
                } else {
                    viewModelLoading7 = null;
                }
                updateLiveDataRegistration(5, viewModelLoading7);
                // safeUnbox turns a null value into false, so the action card is visible only for
                // an explicit TRUE.
                boolean viewModelLoading7Get = ViewDataBinding.safeUnbox(viewModelLoading7 != null ? viewModelLoading7.getValue() : null);
                dirtyFlags |= viewModelLoading7Get ? 0x1000L : 0x800L;
                viewModelLoading7Visibility = viewModelLoading7Get ? View.VISIBLE : View.GONE;
            } else {
                viewModelLoading7Visibility = 0;
            }
            // Mask 0x1c4 covers the subtitle bit 0x40 and the footer bit 0x4, because viewDivider
            // depends on both.
            if ((dirtyFlags & 0x1c4L) != 0L) {
                if (viewModel != null) {
                    viewModelGymLocation = viewModel.subtitle;
                } else {
                    viewModelGymLocation = null;
                }
                updateLiveDataRegistration(6, viewModelGymLocation);
                if (viewModelGymLocation != null) {
                    viewModelGymLocationGet = viewModelGymLocation.getValue();
                } else {
                    viewModelGymLocationGet = null;
                }
                // As with the footer, only "" counts as empty here; a null subtitle is folded in
                // later as viewModelGymLocationNullOrEmpty.
                if (viewModelGymLocationGet != null) {
                    viewModelGymLocationGetIsEmpty = viewModelGymLocationGet.equals("");
                } else {
                    viewModelGymLocationGetIsEmpty = false;
                }
                dirtyFlags |= viewModelGymLocationGetIsEmpty ? 0x400000000L : 0x200000000L;
            } else {
                viewModelGymLocation = null;
                viewModelGymLocationGetIsEmpty = false;
                viewModelGymLocationGet = null;
            }
        } else {
            viewModelSelectedCategoryGet = null;
            viewModelTitleGet = null;
            viewModelGymInfoGetInfo = null;
            viewModelGymInfoGetDescription = null;
            viewModelGymInfoGetName = null;
            viewModelGymLocation = null;
            viewModelGymLocationGet = null;
            viewModelFooterGet = null;
            viewModelFooter = null;
            viewModelFooterVisibility = 0;
            viewModelSelectedCategoryGetJavaLangObjectNull = false;
            viewModelLoadingIndicatorNot = false;
            viewModelGymInfoGetRegistered = false;
            viewModelLoading7Visibility = 0;
            viewModelGymInfoGetRegisteredVisibility = 0;
            viewModelGymLocationGetIsEmpty = false;
            viewModelGymInfoGetInfoJavaLangObjectNull = false;
            viewModelGymInfoGetRegistrationIsAvailable = false;
            viewModelFooterGetIsEmpty = false;
            viewModelGymInfoGetDescriptionJavaLangObjectNull = false;
        }
        // batch finished

        boolean showRegisterButton;
        // The register flag is derived from the registered state only when registration is
        // available (bit 0x40000000). Example: available true and registered false give true;
        // registered true gives false.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            showRegisterButton = !viewModelGymInfoGetRegistered;
        } else {
            showRegisterButton = false;
        }
        boolean viewModelGymInfoGetInfoIsEmpty;
        if ((dirtyFlags & 0x800000000L) != 0L && viewModelGymInfoGetInfo != null) {
            viewModelGymInfoGetInfoIsEmpty = viewModelGymInfoGetInfo.equals("");
        } else {
            viewModelGymInfoGetInfoIsEmpty = false;
        }
        String viewModelSelectedCategoryGetName;
        if ((dirtyFlags & 0x8000000L) != 0L && viewModelSelectedCategoryGet != null) {
            viewModelSelectedCategoryGetName = viewModelSelectedCategoryGet.getName();
        } else {
            viewModelSelectedCategoryGetName = null;
        }
        boolean viewModelGymInfoGetDescriptionIsEmpty;
        // isEmpty() runs only on a non-null description; the null case is turned into empty at the
        // 0x188 step below.
        if ((dirtyFlags & 0x200000L) != 0L && viewModelGymInfoGetDescription != null) {
            viewModelGymInfoGetDescriptionIsEmpty = viewModelGymInfoGetDescription.isEmpty();
        } else {
            viewModelGymInfoGetDescriptionIsEmpty = false;
        }
        // When the event place is non-null (bit 0x8000), viewDivider2 depends on the subtitle. The
        // subtitle is therefore fetched and re-registered here even if its own group was clean,
        // and a null LiveData keeps the value read earlier.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (viewModel != null) {
                viewModelGymLocation = viewModel.subtitle;
            }
            updateLiveDataRegistration(6, viewModelGymLocation);
            viewModelGymLocationGet = viewModelGymLocation != null ? viewModelGymLocation.getValue() : viewModelGymLocationGet;
            if (viewModelGymLocationGet != null) {
                viewModelGymLocationGetIsEmpty = viewModelGymLocationGet.equals("");
            }
            if ((dirtyFlags & 0x1c4L) != 0L) {
                dirtyFlags |= viewModelGymLocationGetIsEmpty ? 0x400000000L : 0x200000000L;
            }
        }
        int viewDivider2Visibility;
        if ((dirtyFlags & 0x1c8L) != 0L) {
            boolean hideDivider2;
            // Example: a null place gives GONE. A non-null place with subtitle "" gives GONE, and
            // with a null subtitle gives VISIBLE.
            if (viewModelGymInfoGetInfoJavaLangObjectNull) {
                hideDivider2 = true;
            } else {
                hideDivider2 = viewModelGymLocationGetIsEmpty;
            }
            dirtyFlags |= hideDivider2 ? 0x100000000L : 0x80000000L;
            viewDivider2Visibility = hideDivider2 ? View.GONE : View.VISIBLE;
        } else {
            viewDivider2Visibility = 0;
        }
        int registerButtonVisibility;
        int descriptionVisibility;
        int detailsVisibility;
        // Final register rule: the button is visible only when registration is available and the
        // game is not marked registered. The description and details rows hide when their text is
        // null or empty.
        if ((dirtyFlags & 0x188L) != 0L) {
            if (viewModelGymInfoGetDescriptionJavaLangObjectNull) {
                viewModelGymInfoGetDescriptionIsEmpty = true;
            }
            if (!viewModelGymInfoGetRegistrationIsAvailable) {
                showRegisterButton = false;
            }
            if (viewModelGymInfoGetInfoJavaLangObjectNull) {
                viewModelGymInfoGetInfoIsEmpty = true;
            }
            dirtyFlags |= viewModelGymInfoGetDescriptionIsEmpty ? 0x4000L : 0x2000L;
            dirtyFlags |= showRegisterButton ? 0x10000000000L : 0x8000000000L;
            dirtyFlags |= viewModelGymInfoGetInfoIsEmpty ? 0x100000L : 0x80000L;
            registerButtonVisibility = showRegisterButton ? View.VISIBLE : View.GONE;
            descriptionVisibility = viewModelGymInfoGetDescriptionIsEmpty ? View.GONE : View.VISIBLE;
            detailsVisibility = viewModelGymInfoGetInfoIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            registerButtonVisibility = 0;
            descriptionVisibility = 0;
            detailsVisibility = 0;
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            if (viewModelSelectedCategoryGetJavaLangObjectNull) {
                // no category picked yet: show the hint instead
                viewModelSelectedCategoryGetName = this.actionCard.getResources().getString(com.nfg.fizkult.R.string.game_details_input_hint);
            }
        } else {
            viewModelSelectedCategoryGetName = null;
        }
        boolean viewModelGymLocationNullOrEmpty;
        // Bit 0x200000000 means the subtitle was not "", so pairing it with a null value marks the
        // subtitle as missing. The "" case is added just below, which makes the flag
        // null-or-empty.
        if ((dirtyFlags & 0x200000000L) != 0L && viewModelGymLocationGet == null) {
            viewModelGymLocationNullOrEmpty = true;
        } else {
            viewModelGymLocationNullOrEmpty = false;
        }
        int rlEventActionVisibility;
        if ((dirtyFlags & 0x1c4L) != 0L) {
            if (viewModelGymLocationGetIsEmpty) {
                viewModelGymLocationNullOrEmpty = true;
            }
            dirtyFlags |= viewModelGymLocationNullOrEmpty ? 0x400L : 0x200L;
            // The 0x40000/0x20000 bits and the GONE choice need 0x1c0, the subtitle group without
            // the footer bit, because rlEventAction is only rebound then. After a footer-only
            // change the computed VISIBLE goes unused.
            if ((dirtyFlags & 0x1c0L) != 0L) {
                dirtyFlags |= viewModelGymLocationNullOrEmpty ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x1c0L) != 0L && viewModelGymLocationNullOrEmpty) {
                rlEventActionVisibility = View.GONE;
            } else {
                rlEventActionVisibility = View.VISIBLE;
            }
        } else {
            viewModelGymLocationNullOrEmpty = false;
            rlEventActionVisibility = 0;
        }
        // Bit 0x200 means the subtitle is present, and only then does viewDivider depend on the
        // footer. The footer is therefore fetched and re-registered here even if its group was
        // clean.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                viewModelFooter = viewModel.footer;
            }
            updateLiveDataRegistration(2, viewModelFooter);
            if (viewModelFooter != null) {
                viewModelFooterGet = viewModelFooter.getValue();
            }
            if (viewModelFooterGet != null) {
                viewModelFooterGetIsEmpty = viewModelFooterGet.equals("");
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                dirtyFlags |= viewModelFooterGetIsEmpty ? 0x4000000L : 0x2000000L;
            }
        }
        int viewDividerVisibility;
        if ((dirtyFlags & 0x1c4L) != 0L) {
            // Example: a missing subtitle gives GONE; subtitle "A" with footer "" gives GONE;
            // subtitle "A" with footer "B" gives VISIBLE.
            boolean hideDivider = true;
            if (!viewModelGymLocationNullOrEmpty) {
                hideDivider = viewModelFooterGetIsEmpty;
            }
            dirtyFlags |= hideDivider ? 0x1000000L : 0x800000L;
            viewDividerVisibility = hideDivider ? View.GONE : View.VISIBLE;
        } else {
            viewDividerVisibility = 0;
        }

        // Only a full rebind carries 0x100 and setViewModel never sets it, so this listener is
        // attached on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.actionCard.setOnClickListener(mcallback9);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            this.actionCard.setVisibility(viewModelLoading7Visibility);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            this.actionCard.setValueText(viewModelSelectedCategoryGetName);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            this.firstButton.setClickable(viewModelLoadingIndicatorNot);
            // setOnClick attaches mcallback10 and then applies the clickable flag, so the second
            // button is non-clickable while isLoading is true. firstButton only has its
            // clickability changed here and gets no listener.
            ViewBindingAdapter.setOnClick(this.secondButton, mcallback10, viewModelLoadingIndicatorNot);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // firstButton needs registered to be true and secondButton needs it to be false, so at
            // most one of them is visible after this step.
            this.firstButton.setVisibility(viewModelGymInfoGetRegisteredVisibility);
            this.secondButton.setVisibility(registerButtonVisibility);
            this.rlDetails.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(this.thirdText, viewModelGymInfoGetDescription);
            this.thirdText.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.fourthText, viewModelGymInfoGetInfo);
            TextViewBindingAdapter.setText(this.sixthText, viewModelGymInfoGetName);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            this.rlStatus.setVisibility(viewModelFooterVisibility);
            TextViewBindingAdapter.setText(this.fifthText, viewModelFooterGet);
        }
        if ((dirtyFlags & 0x1c4L) != 0L) {
            this.viewDivider.setVisibility(viewDividerVisibility);
        }
        // firstText gets the raw subtitle even when it is null; rlEventAction is hidden around it
        // in that case.
        if ((dirtyFlags & 0x1c0L) != 0L) {
            this.rlEventAction.setVisibility(rlEventActionVisibility);
            TextViewBindingAdapter.setText(this.firstText, viewModelGymLocationGet);
        }
        if ((dirtyFlags & 0x1c8L) != 0L) {
            this.viewDivider2.setVisibility(viewDivider2Visibility);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.secondText, viewModelTitleGet);
        }
    }

    /**
     * Called with the registration slot that fired and the changed field id. Only field id 0 marks
     * that slot's bit, and a true return reports that a rebind is due. Slot 0 is isLoading; slots
     * 1 to 6 are title, footer, game, selected category, loading and subtitle, as registered in
     * g().
     */
    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeViewModelHint(fieldId);
            case 2:
                return onChangeViewModelPhone(fieldId);
            case 3:
                return onChangeViewModelDetails(fieldId);
            case 4:
                return onChangeViewModelEvent(fieldId);
            case 5:
                return onChangeViewModelEnabled(fieldId);
            case 6:
                return onChangeViewModelInputText(fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts null. Bit 0x80 is in every group mask of g(), so the next pass reads and
     * re-registers all seven sources against the new model.
     */
    @Override
    public final void setViewModel(GymPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        e();
        n();
    }

    /**
     * Bit 0x40 is the subtitle group in g(), registered in slot 6; any other field id is ignored
     * and returns false.
     */
    public final boolean onChangeViewModelInputText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is the title group, registered in slot 1.
     */
    public final boolean onChangeViewModelHint(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 is the game group, registered in slot 3.
     */
    public final boolean onChangeViewModelDetails(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 is the footer group, registered in slot 2.
     */
    public final boolean onChangeViewModelPhone(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 is the selected-category group, registered in slot 4.
     */
    public final boolean onChangeViewModelEvent(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 is the loading LiveData group, registered in slot 5.
     */
    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reports whether any bit is pending. Branch bits live only in g()'s local copy, so this is
     * true only for source, view-model or full-rebind bits.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces all pending bits with 0x100, which every mask in g() contains, so the requested
     * rebind refreshes every view and attaches mcallback9 again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false without storing anything. A value
     * of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((GymPickerViewModel) variable);
            return true;
        }
        return false;
    }
}
