/*
 * Shows a course or training from TrainingViewModel: its photo, its name, a price line and an
 * action button. The button's text, visibility and click behaviour depend on the price, the
 * myCourse flag and the profile status read from viewModel.availability. Two LiveData slots are
 * observed, 0 for availability and 1 for trainingInfo; their changes reach l, and a model swap
 * comes through setViewModel. All of these set dirty bits that executeBindings reads once and
 * clears. A click on the action button lands in onItemClick, which either sends an add or delete
 * request for a free course or posts an order request for a paid one.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callbacks2.ParamCallback;
import com.android.volley.Response;
import kotlin.collections.CollectionsKt;
import util.PriceFormatter;
import app.listeners.PositionClickListener;
import app.model.ApiCommonRequestObject;
import app.model.ApiCommonResponse;
import app.model.OrderBasket;
import app.model.OrderCart;
import app.model.Profile;
import app.model.GymId;
import app.model.Service2;
import app.model.ServiceEntry;
import app.training.TrainingViewModel;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.nfg.fizkult.R;

import hammer.system.onsport.App;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.util.ArrayList;

public final class CourseDetailsBinding extends TabbedPagerBinding implements PositionClickListener.PositionClickCallback {

  /**
   * Maps the ids of views that have no binding expression to their slots: the tab layout to 6, the
   * pager to 7 and an anchor view to 8.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final PositionClickListener mCallback;

  static {
    sViewsWithIds.put(R.id.tabLayout, 6);
    sViewsWithIds.put(R.id.viewPager, 7);
    sViewsWithIds.put(R.id.anchor, 8);
  }

  public CourseDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots: 0 is the root ConstraintLayout, 1 to 5 are the image, subtitle, content layout,
    // title and button, and 6 to 8 come from sViewsWithIds. Slot 8, the anchor, is mapped but not
    // passed on.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private CourseDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[5],
            (ImageView) bindings[1],
            (LinearLayout) bindings[3],
            (TabLayout) bindings[6],
            (TextView) bindings[4],
            (TextView) bindings[2],
            (ViewPager) bindings[7]);
    this.actionButton.setTag(null);
    this.imageView.setTag(null);
    this.contentLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback = new PositionClickListener(this, 1);
    synchronized (this) {
      // Bit 0x8 is the first-pass bit. It alone attaches the click listener, and it also falls in
      // both value masks, 0xd and 0xe, so everything is computed once.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(View view, int sourceId) {
    TrainingViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      LiveData trainingInfo = viewModel.trainingInfo;
      Service2 service = (Service2) trainingInfo.getValue();
      if (service != null) {
        Number price = service.getPrice();
        if (price != null) {
          if (price.floatValue() == 0.0F) {
            // free course: add it to or remove it from my courses
            Service2 current = (Service2) trainingInfo.getValue();
            Boolean myCourse = current != null ? current.getMyCourse() : null;
            Service2 course = (Service2) trainingInfo.getValue();
            if (course != null) {
              String courseId = course.getUid();
              if (courseId != null) {
                // Set to true here; nothing in this method sets it back.
                viewModel.isLoading.set(true);
                Application application = viewModel.getApplication();
                // myCourse must be exactly TRUE for a delete; null or false sends AddToMyCourses.
                RequestType type = Boolean.TRUE.equals(myCourse) ? RequestType.DeleteCourse
                        : RequestType.AddToMyCourses;
                Class responseClass = ApiCommonResponse.class;
                ApiCommonRequestObject body = new ApiCommonRequestObject(courseId);
                // The request body carries only the course uid, while the success callback also
                // receives the view model and the course that was acted on.
                ParamCallback onSuccess = new ParamCallback(8, viewModel, course);
                Response.ErrorListener onError = viewModel.refreshCallback;
                ApiRequest request = new ApiRequest<>(application, type, responseClass, body, onSuccess, onError);
                App.AppAccessors.getRequestQueue().add(request);
              }
            }
          } else {
            // paid course: build an order from all of its entries
            GymId data = viewModel.membershipInfo.getValue();
            if (data != null) {
              String dataId = data.getUid();
              if (dataId != null) {
                Service2 current = (Service2) trainingInfo.getValue();
                if (current != null) {
                  Iterable entries = current.getEntries();
                  if (entries != null) {
                    // The capacity is the entry count when entries is a Collection and 10
                    // otherwise.
                    int capacity = CollectionsKt.collectionSizeOrDefault(entries, 10);
                    ArrayList items = new ArrayList<>(capacity);
                    for (ServiceEntry entry : (Iterable<ServiceEntry>) entries) {
                      String entryId = entry.getUid();
                      // Each entry is ordered once: three entries give three OrderCart items, each
                      // with quantity 1.
                      Integer quantity = 1;
                      items.add(new OrderCart(entryId, quantity));
                    }
                    ArrayList itemsCopy = new ArrayList<>(items);
                    OrderBasket basket = new OrderBasket(dataId, itemsCopy);
                    // Only the basket is filled; the other four fields of the request object are
                    // null.
                    viewModel.customerOrderRequest.setValue(new CustomerOrderRequestObject(null, null, null, null, basket));
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Slot 0 is the availability LiveData, which sets bit 0x1, and slot 1 is trainingInfo, which
   * sets bit 0x2.
   */
  @Override
  public final boolean l(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProfileInfo((LiveData<Profile>) object, fieldId);
      case 1 :
        return onChangeViewModelTrainingInfo(fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProfileInfo(LiveData<Profile> ViewModelProfileInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelTrainingInfo(int fieldId) {
    // LiveData changes arrive with fieldId 0; other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void setViewModel(TrainingViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 falls in both value masks, so a new model re-registers both observers and
      // refreshes both the button visibility and every view derived from the training.
      mDirtyFlags |= 0x4L;
    }
    e();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final TrainingViewModel viewModel = this.viewModel;
    float viewModelTrainingInfoGetValuePrice = 0.0F;
    int actionButtonVisibility;
    java.lang.String viewModelTrainingInfoGetValueGetPhoto;
    java.lang.String viewModelTrainingInfoGetValueGetName;
    boolean viewModelTrainingInfoGetValuePriceMoreThan0;
    boolean viewModelTrainingInfoGetValuePriceIsNull;
    boolean viewModelTrainingInfoGetValueGetMyCourseUnbox;
    int titleViewVisibility;

    // The training values are computed only under mask 0xe, and that path leaves the block with
    // break. Every other path falls through to the defaults at the end. Those defaults only
    // satisfy Java's definite-assignment rule, because their uses are also guarded by 0xe.
    readValues: {
      if ((dirtyFlags & 0xfL) != 0) {
        // Mask 0xd means availability changed, the model was replaced, or this is the first pass.
        if ((dirtyFlags & 0xdL) != 0) {
          MutableLiveData<Profile> viewModelProfileInfo = null;
          if (viewModel != null) {
              // read viewModel.profileInfo
              viewModelProfileInfo = viewModel.availability;
          }
          updateLiveDataRegistration(0, viewModelProfileInfo);
          Profile viewModelProfileInfoGetValue = null;
          if (viewModelProfileInfo != null) {
              // read viewModel.profileInfo.getValue()
              viewModelProfileInfoGetValue = viewModelProfileInfo.getValue();
          }
          // read viewModel.profileInfo.getValue().getStatus() == Profile.ProfileStatus.unauthorized
          boolean viewModelProfileInfoGetValueGetStatusUnauthorized =
                  (viewModelProfileInfoGetValue != null ? viewModelProfileInfoGetValue.getStatus() : null)
                          == Profile.ProfileStatus.unauthorized;
          if ((dirtyFlags & 0xdL) != 0) {
              if (viewModelProfileInfoGetValueGetStatusUnauthorized) {
                  dirtyFlags |= 0x2000L;
              }
              else {
                  dirtyFlags |= 0x1000L;
              }
          }
          // Only an unauthorized status hides the button; a missing profile or a missing status
          // leaves it VISIBLE.
          actionButtonVisibility = viewModelProfileInfoGetValueGetStatusUnauthorized ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
          actionButtonVisibility = android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xeL) != 0) {
          MutableLiveData<Service2> viewModelTrainingInfo = null;
          if (viewModel != null) {
              // read viewModel.trainingInfo
              viewModelTrainingInfo = viewModel.trainingInfo;
          }
          updateLiveDataRegistration(1, viewModelTrainingInfo);
          Service2 viewModelTrainingInfoGetValue = null;
          if (viewModelTrainingInfo != null) {
              // read viewModel.trainingInfo.getValue()
              viewModelTrainingInfoGetValue = viewModelTrainingInfo.getValue();
          }
          java.lang.Float viewModelTrainingInfoGetValueGetPrice;
          java.lang.Boolean viewModelTrainingInfoGetValueGetMyCourse;
          if (viewModelTrainingInfoGetValue != null) {
              viewModelTrainingInfoGetValueGetPrice = viewModelTrainingInfoGetValue.getPrice();
              viewModelTrainingInfoGetValueGetMyCourse = viewModelTrainingInfoGetValue.getMyCourse();
              viewModelTrainingInfoGetValueGetName = viewModelTrainingInfoGetValue.getName();
              viewModelTrainingInfoGetValueGetPhoto = viewModelTrainingInfoGetValue.getPhoto();
          } else {
              viewModelTrainingInfoGetValueGetPhoto = null;
              viewModelTrainingInfoGetValueGetPrice = null;
              viewModelTrainingInfoGetValueGetMyCourse = null;
              viewModelTrainingInfoGetValueGetName = null;
          }
          // read viewModel.trainingInfo.getValue().getPrice().floatValue()
          viewModelTrainingInfoGetValuePrice = ViewDataBinding.safeUnbox(viewModelTrainingInfoGetValueGetPrice);
          // This keeps a null price apart from zero, since safeUnbox turns both into 0.0; the flag
          // is later used to hide contentLayout only when the price is null.
          viewModelTrainingInfoGetValuePriceIsNull = viewModelTrainingInfoGetValueGetPrice == null;
          viewModelTrainingInfoGetValueGetMyCourseUnbox = ViewDataBinding.safeUnbox(viewModelTrainingInfoGetValueGetMyCourse);
          if ((dirtyFlags & 0xeL) != 0) {
              if (viewModelTrainingInfoGetValuePriceIsNull) {
                  dirtyFlags |= 0x20000L;
              }
              else {
                  dirtyFlags |= 0x10000L;
              }
          }
          if ((dirtyFlags & 0xeL) != 0) {
              if (viewModelTrainingInfoGetValueGetMyCourseUnbox) {
                  dirtyFlags |= 0x800L;
              }
              else {
                  dirtyFlags |= 0x400L;
              }
          }
          if ((dirtyFlags & 0x10L) != 0) {
              if (viewModelTrainingInfoGetValueGetMyCourseUnbox) {
                  dirtyFlags |= 0x8000L;
              }
              else {
                  dirtyFlags |= 0x4000L;
              }
          }
          // For example, a price of 499.0 sets 0x20 and 0x80, which select the formatted price and
          // the buy label. A price of 0 or null sets 0x10 and 0x40, which select the myCourse
          // label and the free text.
          viewModelTrainingInfoGetValuePriceMoreThan0 = viewModelTrainingInfoGetValuePrice > 0.0F;
          // A true myCourse hides the title line; a null myCourse unboxes to false and keeps it
          // VISIBLE.
          titleViewVisibility = viewModelTrainingInfoGetValueGetMyCourseUnbox ? android.view.View.GONE : android.view.View.VISIBLE;
          if ((dirtyFlags & 0xeL) != 0) {
              if (viewModelTrainingInfoGetValuePriceMoreThan0) {
                  dirtyFlags |= 0x20L | 0x80L;
              }
              else {
                  dirtyFlags |= 0x10L | 0x40L;
              }
          }
          break readValues;
        }
      } else {
        actionButtonVisibility = android.view.View.VISIBLE;
      }
      viewModelTrainingInfoGetValueGetPhoto = null;
      viewModelTrainingInfoGetValueGetName = null;
      viewModelTrainingInfoGetValuePriceMoreThan0 = false;
      titleViewVisibility = android.view.View.VISIBLE;
      viewModelTrainingInfoGetValuePriceIsNull = false;
      viewModelTrainingInfoGetValueGetMyCourseUnbox = false;
    }

    // Formatting runs only when bit 0x80 was set, that is, for a price above zero.
    java.lang.String viewModelTrainingInfoGetValuePriceText = (dirtyFlags & 0x80L) != 0
            ? PriceFormatter.formatPrice(viewModelTrainingInfoGetValuePrice, getRoot().getContext(), true) : null;
    // This label is built only when bit 0x10 was set, meaning a price of zero or less, or no
    // price. It reads myCourse before the null-price override below, so a course without a price
    // still gets the add or delete label from its own flag.
    java.lang.String viewModelTrainingInfoGetValueGetMyCourseText = (dirtyFlags & 0x10L) != 0
            ? this.actionButton.getResources()
            .getString(viewModelTrainingInfoGetValueGetMyCourseUnbox ? R.string.course_details_action_button_delete_from_my
            : R.string.course_details_action_button_add_in_my) : null;
    int contentLayoutVisibility;
    if ((dirtyFlags & 0xeL) != 0) {
        // no price counts as already owned
        if (viewModelTrainingInfoGetValuePriceIsNull) {
            // This override comes after titleViewVisibility and the myCourse label were fixed, so
            // it changes only contentLayout: a course with no price hides contentLayout even when
            // myCourse is false.
            viewModelTrainingInfoGetValueGetMyCourseUnbox = true;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModelTrainingInfoGetValueGetMyCourseUnbox) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
        contentLayoutVisibility = viewModelTrainingInfoGetValueGetMyCourseUnbox ? android.view.View.GONE : android.view.View.VISIBLE;
    } else {
        contentLayoutVisibility = android.view.View.VISIBLE;
    }
    java.lang.String actionButtonText;
    java.lang.String titleViewText;
    if ((dirtyFlags & 0xeL) != 0) {
        // For example, price 0 with myCourse true gives the delete label and the free text, and
        // hides both the title and contentLayout. Price 499.0 with myCourse false gives the buy
        // label and the formatted price, and shows both.
        actionButtonText = viewModelTrainingInfoGetValuePriceMoreThan0
                ? this.actionButton.getResources().getString(R.string.course_details_action_button_buy)
                : viewModelTrainingInfoGetValueGetMyCourseText;
        titleViewText = viewModelTrainingInfoGetValuePriceMoreThan0
                ? viewModelTrainingInfoGetValuePriceText
                : this.titleView.getResources().getString(R.string.course_details_price_free);
    } else {
        actionButtonText = null;
        titleViewText = null;
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Attached only on the first pass, since the listener object never changes.
        this.actionButton.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        ImageView view = this.imageView;
        // A null or empty photo skips the load, which leaves whatever image the view already
        // shows.
        if (viewModelTrainingInfoGetValueGetPhoto != null && viewModelTrainingInfoGetValueGetPhoto.length() != 0) {
            Glide.with(view.getContext()).load(viewModelTrainingInfoGetValueGetPhoto).into(view);
        }
        this.contentLayout.setVisibility(contentLayoutVisibility);
        TextViewBindingAdapter.setText(this.titleView, titleViewText);
        this.titleView.setVisibility(titleViewVisibility);
        TextViewBindingAdapter.setText(this.subtitleView, viewModelTrainingInfoGetValueGetName);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Applied under 0xd, apart from the training views, so a profile change on its own touches
        // only the button visibility.
        this.actionButton.setVisibility(actionButtonVisibility);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the first-pass bit only, which re-runs every part of executeBindings,
            // including attaching the listener.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((TrainingViewModel) variable);
            return true;
        }
        return false;
    }
}
