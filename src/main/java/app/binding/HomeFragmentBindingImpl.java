/*
 * Binds HomeViewModel state to the home screen views and turns clicks on nine views into
 * view-model actions. Each observed source owns one dirty bit. The features list, actions
 * visibility, unread count, settings and user get theirs from l(), while setViewModel and
 * invalidateAll set 0x20 and 0x40. g() takes and clears the pending bits under the object lock and
 * recomputes only the values whose inputs are marked. It then writes visibilities, texts and the
 * service image to the views. Each click listener carries a position, and onItemClick maps that
 * position to navigation, a request flag or a network call on the current view model.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.nfg.fizkult.BR;
import android.app.Application;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;
import com.zhpan.indicator.IndicatorView;

import app.ui.common.DateTime;
import app.home.DebtCallback;
import app.home.HomeViewModel;
import app.home.ServiceListTypeToken;
import app.listeners.PositionClickListener;
import app.model.ChainSection;
import app.model.Employee;
import app.model.EventRequest;
import app.model.BillingType;
import app.model.GeneralCache;
import app.model.NearestService;
import app.model.PaymentPackage;
import app.model.Service2;
import app.model.GymId;
import app.model.Profile;
import util.PriceFormatter;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import ui.navigation.Screen;

import java.lang.reflect.Type;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public final class HomeFragmentBindingImpl extends HomeFragmentBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Twelve views, in slots 24 to 35 of the bindings array, that are located by their ids in this
     * map. Of these, only rvActions in slot 28 is passed to the parent class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Kept in this class from slot 2. Its visibility follows the badge rule in g(): hidden for an
     * unauthorized user or when the unread value is not true.
     */
    public final ImageView ivSportLogo;
    /**
     * Position 4, attached to btnDebts. onItemClick sends the debts request for it.
     */
    public final PositionClickListener debtsCallback;
    /**
     * Position 7, attached to llNearestService. It posts an EventRequest for the nearest service's
     * document.
     */
    public final PositionClickListener billCallback;
    /**
     * Position 5, attached to ivServices. It calls onServicesClick.
     */
    public final PositionClickListener bannerCloseCallback;
    /**
     * Position 9, attached to rlBookEvent. It sets the book-event request flag.
     */
    public final PositionClickListener personalBookingCallback;
    /**
     * Position 8, attached to rlPersonalBooking. It navigates to Screen.BookingPersonal.
     */
    public final PositionClickListener bookingCallback;
    /**
     * Position 2, attached to rlAuth. It sets the auth request flag.
     */
    public final PositionClickListener personalNotificationsCallback;
    /**
     * Position 3, attached to rlDebts. It navigates to Screen.Debt.
     */
    public final PositionClickListener debtCallback;
    /**
     * Position 1, attached to ivNotifications. It navigates to Screen.Notifications.
     */
    public final PositionClickListener notificationsCallback;
    /**
     * Position 6, attached to tvServices. Like position 5, it calls onServicesClick.
     */
    public final PositionClickListener sheetCloseCallback;

    static {
        sViewsWithIds.put(R.id.ivOnSport, 24);
        sViewsWithIds.put(R.id.tvRegistration, 25);
        sViewsWithIds.put(R.id.tvSignIn, 26);
        sViewsWithIds.put(R.id.spaceActions, 27);
        sViewsWithIds.put(R.id.rvActions, 28);
        sViewsWithIds.put(R.id.tvDebts, 29);
        sViewsWithIds.put(R.id.llTime, 30);
        sViewsWithIds.put(R.id.llServiceInfo, 31);
        sViewsWithIds.put(R.id.tvPersonalEvent, 32);
        sViewsWithIds.put(R.id.tvPersonalEventCaption, 33);
        sViewsWithIds.put(R.id.tvGroupEvent, 34);
        sViewsWithIds.put(R.id.tvGroupEventCaption, 35);
    }

    /**
     * Collects the layout's views into a 36-slot array, using sViewsWithIds for the id-only views.
     * It then hands that array to the private constructor.
     */
    public HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout. A mismatch throws
        // ClassCastException at construction.
        super(bindingComponent, root, (MaterialButton) bindings[10],
                (ConstraintLayout) bindings[11],
                (FrameLayout) bindings[7],
                (ImageView) bindings[14],
                (ImageView) bindings[1],
                (ImageView) bindings[19],
                (LinearLayout) bindings[16],
                (RelativeLayout) bindings[23],
                (RelativeLayout) bindings[22],
                (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[8],
                (RecyclerView) bindings[28],
                (androidx.legacy.widget.Space) bindings[5],
                (SwipeRefreshLayout) bindings[0],
                (TextView) bindings[15],
                (TextView) bindings[9],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (TextView) bindings[21],
                (TextView) bindings[20],
                (TextView) bindings[18],
                (TextView) bindings[17],
                (IndicatorView) bindings[4],
                (ViewPager2) bindings[3]);
        // Clears the tags on the bound views. The root is then tagged with R.id.dataBinding, so
        // the binding can be looked up from the root view.
        this.btnDebts.setTag(null);
        this.clAuthorized.setTag(null);
        this.flPaymentPackage.setTag(null);
        this.ivServices.setTag(null);
        this.ivNotifications.setTag(null);
        this.ivServiceImage.setTag(null);
        this.llNearestService.setTag(null);
        this.rlBookEvent.setTag(null);
        this.rlPersonalBooking.setTag(null);
        this.ivSportLogo = (ImageView) bindings[2];
        this.ivSportLogo.setTag(null);
        this.rlAuth.setTag(null);
        this.rlDebts.setTag(null);
        this.spaceAuth.setTag(null);
        this.swipeRefreshLayout.setTag((Object) null);
        this.tvServices.setTag(null);
        this.tvPaymentPackagePrice.setTag((Object) null);
        this.tvNearestServiceDate.setTag((Object) null);
        this.tvSectionTitle.setTag((Object) null);
        this.tvNearestServiceInfo.setTag((Object) null);
        this.tvServiceName.setTag((Object) null);
        this.tvEndTime.setTag((Object) null);
        this.tvStartTime.setTag((Object) null);
        this.dotsIndicator.setTag((Object) null);
        this.vpBanners.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.debtsCallback = new PositionClickListener(this, 4);
        this.billCallback = new PositionClickListener(this, 7);
        this.bannerCloseCallback = new PositionClickListener(this, 5);
        this.personalBookingCallback = new PositionClickListener(this, 9);
        this.bookingCallback = new PositionClickListener(this, 8);
        this.personalNotificationsCallback = new PositionClickListener(this, 2);
        this.debtCallback = new PositionClickListener(this, 3);
        this.notificationsCallback = new PositionClickListener(this, 1);
        this.sheetCloseCallback = new PositionClickListener(this, 6);
        // Replaces the initial all-ones value with 0x40 only. Every low-bit mask in g() contains
        // 0x40, so the first pass is a full rebind that also attaches the click listeners.
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        n();
    }

    /**
     * Rebinds the views. Low bits of dirtyFlags mean 0x1 features, 0x2 actions visibility, 0x4
     * unread count, 0x8 settings, 0x10 user, 0x20 view model and 0x40 full rebind. Higher bits are
     * ORed only into the local copy, to record which side of a condition was taken so that later
     * steps can test it with a mask. A bit raised by another thread while this runs is left for
     * the next pass.
     */
    @Override
    public final void g() {
        long dirtyFlags;
        // Copying and zeroing under the lock keeps a concurrent l() or setViewModel from being
        // lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewModel viewModel = this.viewModel;
        // 8 is View.GONE and 0 is View.VISIBLE. Every visibility computed below is one of these
        // two.
        int goneVisibility = 8;
        Boolean nullBoolean = null;
        long notUnauthorizedFlag;
        String serviceInfo;
        String serviceName;
        PaymentPackage paymentPackage;
        String serviceImage;
        int statusUnauthorized;
        String endTime;
        int hasStartDate;
        int noNearestService;
        int hasNearestService;
        int noPaymentPackage;
        int hasPrice;
        Float price;
        int bookEventVisibility;
        DateTime startDate;
        int notificationsVisibility;
        Profile.ProfileStatus status;
        Profile user;
        androidx.lifecycle.MutableLiveData<Profile> userLiveData;
        int unauthorized;
        String startTime;
        int bannersVisibility;
        // Everything that reads the view model sits inside this block. When none of bits 0x1 to
        // 0x40 is set, the else branch keeps every default. No view is written then either,
        // because each write at the end also tests a mask inside 0x7f.
        if ((0x7fL & dirtyFlags) != 0L) {
            // Bit 0x2 is actionsVisibility. Banners are VISIBLE only when the list in
            // actionsPair.second contains ChainSection.bannerList. A null at any step hides them.
            long bannersDirty = dirtyFlags & 0x62L;
            if (bannersDirty != 0L) {
                androidx.lifecycle.LiveData<? extends kotlin.Pair> actionsVisibility;
                if (viewModel != null) {
                    actionsVisibility = viewModel.getActionsVisibility();
                } else {
                    actionsVisibility = null;
                }
                // Index 1 is the same localFieldId that l() turns into bit 0x2 for this source.
                x(1, actionsVisibility);
                kotlin.Pair actionsPair;
                if (actionsVisibility != null) {
                    actionsPair = actionsVisibility.getValue();
                } else {
                    actionsPair = null;
                }
                ArrayList actions;
                if (actionsPair != null) {
                    actions = (ArrayList) actionsPair.getSecond();
                } else {
                    actions = null;
                }
                boolean hasBannerList;
                if (actions != null) {
                    hasBannerList = actions.contains(ChainSection.bannerList);
                } else {
                    hasBannerList = false;
                }
                if (bannersDirty != 0L) {
                    dirtyFlags |= hasBannerList ? 67108864L : 33554432L;
                }
                if (!hasBannerList) {
                    bannersVisibility = 8;
                } else {
                    bannersVisibility = 0;
                }
            } else {
                bannersVisibility = 0;
            }
            // Each early break skips the shared reset at the end of this block. That reset nulls
            // the nearest-service values on paths that never computed them.
            settingsBlock: {
                // The mask 0x79 covers settings, features, user, view model and full rebind.
                // Features matter because the nearest-service section depends on them, and user
                // matters because package visibility does.
                if ((dirtyFlags & 0x79L) != 0L) {
                    androidx.lifecycle.MutableLiveData<GeneralCache> settingsLiveData;
                    if (viewModel != null) {
                        settingsLiveData = viewModel.settings;
                    } else {
                        settingsLiveData = null;
                    }
                    x(3, settingsLiveData);
                    GeneralCache settings;
                    if (settingsLiveData != null) {
                        settings = settingsLiveData.getValue();
                    } else {
                        settings = null;
                    }
                    // Package values are needed for settings, user, view model or full rebind. A
                    // change to the features list alone skips them.
                    if ((dirtyFlags & 0x78L) != 0L) {
                        if (settings != null) {
                            paymentPackage = settings.getPaymentPackage();
                        } else {
                            paymentPackage = null;
                        }
                        long priceDirty = dirtyFlags & 0x68L;
                        if (priceDirty != 0L) {
                            if (paymentPackage != null) {
                                price = paymentPackage.getAmount();
                            } else {
                                price = null;
                            }
                            if (price != null) {
                                hasPrice = 1;
                            } else {
                                hasPrice = 0;
                            }
                            // A present amount sets 0x100, which later triggers price formatting.
                            // A missing amount sets 0x80, and the price text becomes empty.
                            if (priceDirty != 0L) {
                                if (hasPrice != 0) {
                                    dirtyFlags |= 0x100L;
                                } else {
                                    dirtyFlags |= 0x80L;
                                }
                            }
                        } else {
                            price = null;
                            hasPrice = 0;
                        }
                        if (paymentPackage == null) {
                            noPaymentPackage = 1;
                        } else {
                            noPaymentPackage = 0;
                        }
                        // 0x200000000 marks a present package and enables the quantity test below.
                        // A null package is counted as empty at the packageDirty step without
                        // reading any quantity.
                        if ((dirtyFlags & 0x78L) != 0L) {
                            if (noPaymentPackage != 0) {
                                dirtyFlags |= 0x400000000L;
                            } else {
                                dirtyFlags |= 0x200000000L;
                            }
                        }
                    } else {
                        paymentPackage = null;
                        price = null;
                        hasPrice = 0;
                        noPaymentPackage = 0;
                    }
                    // This uses the same inputs as the package step plus the features bit, because
                    // section visibility and the date line also depend on the features list.
                    long nearestServiceDirty = dirtyFlags & 0x69L;
                    if (nearestServiceDirty != 0L) {
                        NearestService nearestService;
                        if (settings != null) {
                            nearestService = settings.getNearestService();
                        } else {
                            nearestService = null;
                        }
                        if (nearestService != null) {
                            hasNearestService = 1;
                        } else {
                            hasNearestService = 0;
                        }
                        if (nearestService == null) {
                            noNearestService = 1;
                        } else {
                            noNearestService = 0;
                        }
                        if (nearestServiceDirty != 0L) {
                            // 0x10000000 means settings hold a nearest service. It is one of the
                            // bits that lets the features list be read and searched for
                            // ChainSection.nearestService.
                            dirtyFlags |= hasNearestService != 0 ? 268435456L : 134217728L;
                        }
                        // 0x40000 means there is no nearest service. Only then is the features
                        // list searched for ChainSection.personalBooking.
                        if ((dirtyFlags & 0x69L) != 0L) {
                            if (noNearestService != 0) {
                                dirtyFlags |= 0x40000L;
                            } else {
                                dirtyFlags |= 0x20000L;
                            }
                        }
                        if ((dirtyFlags & 0x68L) != 0L) {
                            dirtyFlags |= noNearestService != 0 ? 1048576L : 524288L;
                        }
                        if (nearestService != null) {
                            startDate = nearestService.getStartDate();
                        } else {
                            startDate = null;
                        }
                        // rlBookEvent is the inverse of the nearest service: it is VISIBLE when
                        // settings hold none and GONE when one exists.
                        if ((dirtyFlags & 0x68L) != 0L) {
                            if (noNearestService != 0) {
                                bookEventVisibility = 0;
                            } else {
                                bookEventVisibility = 8;
                            }
                            if (startDate != null) {
                                startTime = startDate.format2("HH:mm");
                            } else {
                                startTime = null;
                            }
                        } else {
                            startTime = null;
                            bookEventVisibility = 0;
                        }
                        if (startDate != null) {
                            hasStartDate = 1;
                        } else {
                            hasStartDate = 0;
                        }
                        // A present start date sets 0x10000000000. It also opens the features
                        // read, so the date line can depend on both.
                        if ((dirtyFlags & 0x69L) != 0L) {
                            dirtyFlags |= hasStartDate != 0 ? 1099511627776L : 549755813888L;
                        }
                        // Service, employee and gym details fill the texts and image that are
                        // written only under mask 0x68. Any missing part is passed on as null.
                        if ((dirtyFlags & 0x68L) != 0L) {
                            Employee employee;
                            GymId gym;
                            DateTime endDate;
                            Service2 service;
                            if (nearestService != null) {
                                endDate = nearestService.getEndDate();
                                service = nearestService.getService();
                                employee = nearestService.getEmployee();
                                gym = nearestService.getGym();
                            } else {
                                endDate = null;
                                service = null;
                                gym = null;
                                employee = null;
                            }
                            if (endDate != null) {
                                endTime = endDate.format2("HH:mm");
                            } else {
                                endTime = null;
                            }
                            if (service != null) {
                                serviceImage = service.getPhoto();
                                serviceName = service.getName();
                            } else {
                                serviceName = null;
                                serviceImage = null;
                            }
                            String lastName;
                            String firstName;
                            if (employee != null) {
                                lastName = employee.getLastName();
                                firstName = employee.getFirstName();
                            } else {
                                firstName = null;
                                lastName = null;
                            }
                            String gymName = gym != null ? gym.getName() : null;
                            // The gym name, first name and last name are passed to the format
                            // string in that order.
                            serviceInfo = tvNearestServiceInfo.getResources()
                                    .getString(R.string.home_nearest_service_info, gymName, firstName, lastName);
                            break settingsBlock;
                        }
                        // Reached when, among the 0x69 bits, only features changed. The detail
                        // texts are nulled but not written, because the 0x68 write block is
                        // skipped.
                        endTime = null;
                        serviceName = null;
                        serviceInfo = null;
                        serviceImage = null;
                        break settingsBlock;
                    }
                } else {
                    paymentPackage = null;
                    price = null;
                    hasPrice = 0;
                    noPaymentPackage = 0;
                }
                // Shared defaults for paths that did not compute the nearest service, for example
                // a change to the user alone.
                endTime = null;
                serviceName = null;
                serviceInfo = null;
                serviceImage = null;
                startDate = null;
                startTime = null;
                bookEventVisibility = 0;
                hasNearestService = 0;
                noNearestService = 0;
                hasStartDate = 0;
            }
            // The mask 0x74 covers user, unread count, view model and full rebind. The unread
            // count is included because the badge rule needs the unauthorized answer.
            long userDirty = dirtyFlags & 0x74L;
            if (userDirty != 0L) {
                if (viewModel != null) {
                    userLiveData = viewModel.user;
                } else {
                    userLiveData = null;
                }
                x(4, userLiveData);
                if (userLiveData != null) {
                    user = userLiveData.getValue();
                } else {
                    user = null;
                }
                if (user != null) {
                    status = user.getStatus();
                } else {
                    status = null;
                }
                Profile.ProfileStatus unauthorizedStatus = Profile.ProfileStatus.unauthorized;
                if (status == unauthorizedStatus) {
                    unauthorized = 1;
                } else {
                    unauthorized = 0;
                }
                // An unauthorized user sets 0x1000000. Any other status, including null, sets
                // 0x800000, which lets the unread-count read below run.
                if (userDirty != 0L) {
                    if (unauthorized != 0) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // notUnauthorizedFlag holds 0x2000000000 on every path. It is ORed in at the later
                // re-check when the user is not unauthorized.
                if ((dirtyFlags & 0x70L) != 0L) {
                    if (unauthorized != 0) {
                        dirtyFlags |= 0x4000000000L;
                        notUnauthorizedFlag = 137438953472L;
                    } else {
                        notUnauthorizedFlag = 137438953472L;
                        dirtyFlags |= 0x2000000000L;
                    }
                } else {
                    notUnauthorizedFlag = 137438953472L;
                }
                long authDirty = dirtyFlags & 0x70L;
                // Notifications are hidden only for the unauthorized status. A null user or null
                // status keeps ivNotifications visible.
                notificationsVisibility = authDirty != 0L && unauthorized != 0 ? 8 : 0;
                if (authDirty != 0L) {
                    if (status == unauthorizedStatus) {
                        statusUnauthorized = 1;
                    } else {
                        statusUnauthorized = 0;
                    }
                    if (authDirty != 0L) {
                        // A status other than unauthorized sets 0x80000000, which leads to the
                        // null-status check for signedOut.
                        if (statusUnauthorized != 0) {
                            dirtyFlags |= 0x100000000L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                } else {
                    statusUnauthorized = 0;
                }
            } else {
                notUnauthorizedFlag = 137438953472L;
                notificationsVisibility = 0;
                unauthorized = 0;
                userLiveData = null;
                user = null;
                statusUnauthorized = 0;
                status = null;
            }
        } else {
            notUnauthorizedFlag = 137438953472L;
            startTime = null;
            endTime = null;
            serviceName = null;
            serviceInfo = null;
            serviceImage = null;
            paymentPackage = null;
            user = null;
            startDate = null;
            status = null;
            price = null;
            userLiveData = null;
            statusUnauthorized = 0;
            bannersVisibility = 0;
            notificationsVisibility = 0;
            bookEventVisibility = 0;
            hasPrice = 0;
            noPaymentPackage = 0;
            hasNearestService = 0;
            noNearestService = 0;
            hasStartDate = 0;
            unauthorized = 0;
        }
        boolean hasPersonalBooking;
        boolean nearestServiceSection;
        // The features list is read only when a branch bit asks for it. Those bits are 0x40000 (no
        // nearest service), 0x10000000 (nearest service present) and 0x10000000000 (start date
        // present).
        if ((dirtyFlags & 0x10010040000L) != 0L) {
            androidx.lifecycle.MutableLiveData<ArrayList<ChainSection>> sectionsLiveData;
            if (viewModel != null) {
                sectionsLiveData = viewModel.features;
            } else {
                sectionsLiveData = null;
            }
            x(0, sectionsLiveData);
            ArrayList<ChainSection> sections;
            if (sectionsLiveData != null) {
                sections = sectionsLiveData.getValue();
            } else {
                sections = null;
            }
            // A null features list gives false here, so a nearest-service section is never shown
            // without the list.
            if ((dirtyFlags & 0x10010000000L) != 0L && sections != null) {
                nearestServiceSection = sections.contains(ChainSection.nearestService);
            } else {
                nearestServiceSection = false;
            }
            // personalBooking is looked up only when settings hold no nearest service, because the
            // two cards are never shown together.
            if ((dirtyFlags & 0x40000L) != 0L && sections != null) {
                hasPersonalBooking = sections.contains(ChainSection.personalBooking);
            } else {
                hasPersonalBooking = false;
            }
        } else {
            hasPersonalBooking = false;
            nearestServiceSection = false;
        }
        int paymentPackageEmpty;
        // The package counts as empty when safeUnbox() returns 0 for its count. Bit
        // 0x200000000 is set only for a non-null package, so getCount() is never reached on null
        // here.
        if ((dirtyFlags & 0x200000000L) != 0L
                && safeUnbox(paymentPackage != null ? paymentPackage.getQuantity() : null) == 0) {
            paymentPackageEmpty = 1;
        } else {
            paymentPackageEmpty = 0;
        }
        String priceText;
        if ((dirtyFlags & 0x100L) != 0L) {
            // Runs only under 0x100, where price is known to be non-null. safeUnbox therefore
            // passes the real amount to PriceFormatter.
            priceText = PriceFormatter.formatPrice(safeUnbox(price), getRoot().getContext(), false);
        } else {
            priceText = null;
        }
        int signedOut;
        // Under 0x80000000 the status is not unauthorized. signedOut here means there is no status
        // at all, for example a null user. The user is read again, and earlier values are kept if
        // viewModel is null.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (viewModel != null) {
                userLiveData = viewModel.user;
            }
            x(4, userLiveData);
            if (userLiveData != null) {
                user = userLiveData.getValue();
            }
            if (user != null) {
                status = user.getStatus();
            }
            if (status == null) {
                signedOut = 1;
            } else {
                signedOut = 0;
            }
        } else {
            signedOut = 0;
        }
        // For example, a package with a null amount sets 0x80 instead of 0x100. priceText stays
        // null above and becomes an empty string here, so the price view is blanked rather than
        // left showing old text.
        if ((dirtyFlags & 0x68L) != 0L) {
            if (hasPrice == 0) {
                priceText = "";
            }
        } else {
            priceText = null;
        }
        long servicesDirty = dirtyFlags & 0x69L;
        String sectionTitle;
        int personalBookingVisibility;
        int nearestServiceVisibility;
        if (servicesDirty != 0L) {
            // For example, with a nearest service present, noNearestService is 0.
            // rlPersonalBooking is then GONE even if the features list contains personalBooking.
            if (noNearestService == 0) {
                hasPersonalBooking = false;
            }
            boolean showNearestService;
            // The nearest-service card needs both a nearest service in settings and
            // ChainSection.nearestService in the features list.
            if (hasNearestService != 0) {
                showNearestService = nearestServiceSection;
            } else {
                showNearestService = false;
            }
            // After this, nearestServiceSection also requires a start date. Without one, the date
            // line falls back to the my-services text.
            if (hasStartDate == 0) {
                nearestServiceSection = false;
            }
            if (servicesDirty != 0L) {
                dirtyFlags |= hasPersonalBooking ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x69L) != 0L) {
                long withVisibility;
                long withTitle;
                if (showNearestService) {
                    withVisibility = dirtyFlags | 0x4000L;
                    withTitle = 1073741824L;
                } else {
                    withVisibility = dirtyFlags | 0x2000L;
                    withTitle = 536870912L;
                }
                dirtyFlags = withVisibility | withTitle;
            }
            // 0x40000000000 marks a section with a start date and enables the d MMMM date text
            // below.
            if ((dirtyFlags & 0x69L) != 0L) {
                if (nearestServiceSection) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            personalBookingVisibility = hasPersonalBooking ? 0 : 8;
            nearestServiceVisibility = showNearestService ? 0 : 8;
            Resources resources;
            int titleRes;
            // The title follows showNearestService. It is the nearest-service section title when
            // the card is shown and the service-activity title otherwise.
            if (showNearestService) {
                resources = tvSectionTitle.getResources();
                titleRes = R.string.home_nearest_service_section_title;
            } else {
                resources = tvSectionTitle.getResources();
                titleRes = R.string.home_service_activity;
            }
            sectionTitle = resources.getString(titleRes);
        } else {
            sectionTitle = null;
            nearestServiceVisibility = 0;
            personalBookingVisibility = 0;
            nearestServiceSection = false;
        }
        long authDirty = dirtyFlags & 0x70L;
        int authorizedVisibility;
        int authVisibility;
        // signedOut becomes true for a null status or the unauthorized status. For example, a null
        // user hides clAuthorized and shows rlAuth and spaceAuth. A user with any other status
        // does the reverse.
        if (authDirty != 0L) {
            if (statusUnauthorized != 0) {
                signedOut = 1;
            }
            if (authDirty != 0L) {
                long withAuthorized;
                long withAuth;
                if (signedOut != 0) {
                    withAuthorized = dirtyFlags | 0x400L;
                    withAuth = 4194304L;
                } else {
                    withAuthorized = dirtyFlags | 0x200L;
                    withAuth = 2097152L;
                }
                dirtyFlags = withAuthorized | withAuth;
            }
            authorizedVisibility = signedOut != 0 ? 8 : 0;
            authVisibility = signedOut != 0 ? 0 : 8;
        } else {
            authVisibility = 0;
            authorizedVisibility = 0;
        }
        long packageDirty = dirtyFlags & 0x78L;
        if (packageDirty != 0L) {
            // A package counts as empty when it is null or, as set above, when its quantity
            // unboxes to 0.
            if (noPaymentPackage != 0) {
                paymentPackageEmpty = 1;
            }
            if (packageDirty != 0L) {
                // A non-empty package sets 0x80000000000, which triggers the user re-check below.
                // Only then does the unauthorized answer decide the package's visibility.
                if (paymentPackageEmpty != 0) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
        } else {
            paymentPackageEmpty = 0;
        }
        String dateText;
        if ((dirtyFlags & 0x40000000000L) != 0L && startDate != null) {
            dateText = startDate.format2("d MMMM");
        } else {
            dateText = null;
        }
        // Reads the user again and falls back to the status from the user block when the live
        // value is null. It also re-marks 0x800000, so the unread-count read can run on this path.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            if (viewModel != null) {
                userLiveData = viewModel.user;
            }
            x(4, userLiveData);
            if (userLiveData != null) {
                user = userLiveData.getValue();
            }
            if ((user != null ? user.getStatus() : status) == Profile.ProfileStatus.unauthorized) {
                unauthorized = 1;
            } else {
                unauthorized = 0;
            }
            if ((dirtyFlags & 0x74L) != 0L) {
                if (unauthorized != 0) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                dirtyFlags |= unauthorized != 0 ? 274877906944L : notUnauthorizedFlag;
            }
        }
        // Unless a section with a start date was found, the date line shows
        // R.string.home_my_services instead of a date.
        if ((dirtyFlags & 0x69L) != 0L) {
            if (!nearestServiceSection) {
                dateText = tvNearestServiceDate.getResources().getString(R.string.home_my_services);
            }
        } else {
            dateText = null;
        }
        long packageVisibilityDirty = dirtyFlags & 0x78L;
        int paymentPackageVisibility;
        if (packageVisibilityDirty != 0L) {
            int hidePackage;
            // The package is hidden when it is empty or the user is unauthorized. For example,
            // quantity 3 with an unauthorized user gives hidePackage 1 and GONE, while quantity 3
            // otherwise gives VISIBLE.
            if (paymentPackageEmpty != 0) {
                hidePackage = 1;
            } else {
                hidePackage = unauthorized;
            }
            if (packageVisibilityDirty != 0L) {
                dirtyFlags |= hidePackage != 0 ? 65536L : 32768L;
            }
            if (hidePackage != 0) {
                paymentPackageVisibility = 8;
            } else {
                paymentPackageVisibility = 0;
            }
        } else {
            paymentPackageVisibility = 0;
        }
        boolean hideBadge;
        // The unread value is read only for a user that is not unauthorized, the 0x800000 branch.
        // Otherwise the badge is hidden below anyway.
        if ((dirtyFlags & 0x800000L) != 0L) {
            androidx.lifecycle.MutableLiveData<Boolean> unreadLiveData;
            if (viewModel != null) {
                unreadLiveData = viewModel.unreadCount;
            } else {
                unreadLiveData = null;
            }
            x(2, unreadLiveData);
            // The badge is hidden unless safeUnbox() returns true for the unread value. A
            // null view model or live data passes null.
            hideBadge = !safeUnbox(unreadLiveData != null ? unreadLiveData.getValue() : nullBoolean);
        } else {
            hideBadge = false;
        }
        long badgeDirty = dirtyFlags & 0x74L;
        int badgeVisibility;
        if (badgeDirty != 0L) {
            // An unauthorized user always hides ivSportLogo, whatever the unread value is.
            if (unauthorized != 0) {
                hideBadge = true;
            }
            if (badgeDirty != 0L) {
                dirtyFlags |= hideBadge ? 68719476736L : 34359738368L;
            }
            badgeVisibility = !hideBadge ? 0 : goneVisibility;
        } else {
            badgeVisibility = 0;
        }
        // The listeners are final, so they are attached only on a full rebind, at construction or
        // after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.btnDebts.setOnClickListener(this.debtsCallback);
            this.ivServices.setOnClickListener(this.bannerCloseCallback);
            this.ivNotifications.setOnClickListener(this.notificationsCallback);
            this.llNearestService.setOnClickListener(this.billCallback);
            this.rlBookEvent.setOnClickListener(this.personalBookingCallback);
            this.rlPersonalBooking.setOnClickListener(this.bookingCallback);
            this.rlAuth.setOnClickListener(this.personalNotificationsCallback);
            this.rlDebts.setOnClickListener(this.debtCallback);
            this.tvServices.setOnClickListener(this.sheetCloseCallback);
        }
        // The auth card, notification icon, sign-in row and its spacer all change together
        // whenever the user, the view model or a full rebind is marked.
        if ((dirtyFlags & 0x70L) != 0L) {
            clAuthorized.setVisibility(authorizedVisibility);
            ivNotifications.setVisibility(notificationsVisibility);
            rlAuth.setVisibility(authVisibility);
            spaceAuth.setVisibility(authVisibility);
        }
        if ((dirtyFlags & 0x78L) != 0L) {
            flPaymentPackage.setVisibility(paymentPackageVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            ImageView imageView = ivServiceImage;
            // Glide loads serviceImage as a bitmap with the ALL disk cache strategy, the memory
            // cache on, RGB_565 decoding and a circle crop.
            com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(imageView.getContext())
                    .asBitmap().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).skipMemoryCache(false);
            com.bumptech.glide.load.DecodeFormat decodeFormat = com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565;
            request.format(decodeFormat)
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).load(serviceImage).into(imageView);
            // The time and detail texts are written together with the image, from the same
            // nearest-service pass.
            rlBookEvent.setVisibility(bookEventVisibility);
            TextViewBindingAdapter.setText(tvPaymentPackagePrice, priceText);
            TextViewBindingAdapter.setText(tvNearestServiceInfo, serviceInfo);
            TextViewBindingAdapter.setText(tvServiceName, serviceName);
            TextViewBindingAdapter.setText(tvEndTime, endTime);
            TextViewBindingAdapter.setText(tvStartTime, startTime);
        }
        // These writes also run when only the features list changed, because both cards and the
        // section title depend on it.
        if ((dirtyFlags & 0x69L) != 0L) {
            llNearestService.setVisibility(nearestServiceVisibility);
            rlPersonalBooking.setVisibility(personalBookingVisibility);
            TextViewBindingAdapter.setText(tvNearestServiceDate, dateText);
            TextViewBindingAdapter.setText(tvSectionTitle, sectionTitle);
        }
        if ((dirtyFlags & 0x74L) != 0L) {
            ivSportLogo.setVisibility(badgeVisibility);
        }
        // The banner pager and its dot indicator always share one visibility.
        if ((dirtyFlags & 0x62L) != 0L) {
            dotsIndicator.setVisibility(bannersVisibility);
            vpBanners.setVisibility(bannersVisibility);
        }
    }

    /**
     * Dispatches a click by the position its listener was built with. A null viewModel makes every
     * case a no-op, and an unknown position is ignored.
     */
    @Override
    public final void onItemClick(View view, int position) {
        HomeViewModel servicesViewModel;
        switch (position) {
            case 1 :
            {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Navigation goes through the view model's navigation LiveData rather than
                    // through this binding.
                    viewModel.navigation.setValue(Screen.Notifications);
                }
                return;
            }
            case 2 :
            {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getAuthRequested().setValue(Boolean.TRUE);
                }
                return;
            }
            case 3 :
            {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigation.setValue(Screen.Debt);
                }
                return;
            }
            case 4 :
            {
                // Marks the view model as loading and builds a RequestType.Debts ApiRequest. Its
                // response type comes from ServiceListTypeToken, with DebtCallback(viewModel, 1)
                // and the view model's refreshCallback as the Volley error listener. The request
                // is added to the queue from App.AppAccessors.
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.isLoading.set(true);
                    com.google.gson.reflect.TypeToken typeToken = new ServiceListTypeToken();
                    Application application = viewModel.getApplication();
                    RequestType requestType = RequestType.Debts;
                    Type responseType = typeToken.getType();
                    DebtCallback debtCallback = new DebtCallback(viewModel, 1);
                    com.android.volley.Response.ErrorListener errorListener = viewModel.refreshCallback;
                    ApiRequest request = new ApiRequest<>(application, requestType, responseType, null, debtCallback, errorListener);
                    App.AppAccessors.getRequestQueue().add(request);
                }
                return;
            }
            case 5 :
                // Cases 5 and 6 break out of the switch only with a non-null view model. That is
                // the only way to reach the shared onServicesClick call at the end.
                servicesViewModel = this.viewModel;
                if (servicesViewModel != null) {
                    break;
                }
                return;
            case 6 :
                servicesViewModel = this.viewModel;
                if (servicesViewModel != null) {
                    break;
                }
                return;
            case 7 :
            {
                // An EventRequest is posted only when settings, the nearest service, its doc id
                // and its doc type are all non-null. Any null ends the click without effect.
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    GeneralCache settings = viewModel.settings.getValue();
                    if (settings != null) {
                        NearestService nearestService = settings.getNearestService();
                        if (nearestService != null) {
                            String id = nearestService.getDocId();
                            if (id != null) {
                                BillingType eventType = nearestService.getDocType();
                                if (eventType != null) {
                                    viewModel.getEventRequestState().setValue(new EventRequest(id, eventType));
                                }
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }
            case 8 :
            {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigation.setValue(Screen.BookingPersonal);
                }
                return;
            }
            case 9 :
            {
                HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getBookEventRequested().setValue(Boolean.TRUE);
                }
                return;
            }
            default :
                return;
        }
        // Shared tail for positions 5 and 6.
        servicesViewModel.onServicesClick();
    }

    /**
     * Stores the view model before raising 0x20 under the lock. The next g() then reads the new
     * one and recomputes every value that depends on it, but it does not reattach the listeners,
     * which needs 0x40.
     */
    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        e();
        n();
    }

    /**
     * Maps a change on observed source localFieldId to its dirty bit. It returns true only for
     * fieldId 0; any other field id or unknown source returns false and sets nothing. Source 0,
     * the features list, maps to 0x1.
     */
    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
            {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeViewModelBanners(fieldId);
            case 2 :
                return onChangeViewModelFlag(fieldId);
            case 3 :
                return onChangeViewModelBill(fieldId);
            case 4 :
                return onChangeViewModelUser(fieldId);
        }
        return false;
    }

    /**
     * Bit 0x2 drives only the banner pager and indicator visibility.
     */
    public final boolean onChangeViewModelBanners(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 is the unread count. It affects only the ivSportLogo visibility, through mask 0x74.
     */
    public final boolean onChangeViewModelFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 is settings. It feeds the package, price, nearest-service texts, image and section
     * visibility.
     */
    public final boolean onChangeViewModelBill(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 is the user. It feeds the auth views, the notification icon, the package visibility
     * and the badge.
     */
    public final boolean onChangeViewModelUser(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true while any dirty bit is pending. The read uses the same lock as every writer in
     * this class.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Replaces the pending bits with 0x40 rather than ORing it in. Every low-bit mask in g()
     * contains 0x40, so the next pass recomputes all values and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted. A value that is not a HomeViewModel throws ClassCastException
     * at the cast, while any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }
}
