/*
 * Gathers callbacks from several screens into one class, casting owner according to the interface
 * method called and the kind value. Volley errors always treat owner as a VerificationViewModel,
 * and activity results always treat it as a RoomRentFragment and show a payment success dialog.
 * Volley responses update a schedule detail (kind 2), a phone confirmation (kind 5) or a user
 * activity list with day indicators (any other kind). Refresh gestures reload schedule details
 * (kind 1), a schedule (kind 3) or a training list (any other kind). Pairing kind, owner type and
 * registered interface is left to the creator, since a mismatch fails only at the cast.
 */
package app.roomrent;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.DetailsBinding;
import app.binding.ListScreenBinding4;
import calendar.Week;
import com.nfg.fizkult.R;
import app.dialog.CommonDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import taldenor.DialogButtonListener;
import taldenor.DialogCancelListener;
import app.model.AuthResult;
import app.model.DateCopy;
import app.model.Schedule;
import app.model.ServiceCategory;
import app.model.UserActivity;
import app.model.UserActivityService;
import ui.navigation.Screen;
import app.screens.order.ScheduleDetailFragment;
import app.screens.order.ScheduleDetailViewModel;
import app.phone.PhoneConfirmViewModel;
import app.phone.ResendCountdownTimer;
import app.schedule.ScheduleFragment;
import app.signup.VerificationViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.training2.ServiceListFragment;
import app.training2.TrainingViewModel;
import app.useractivity.ActivityViewModel;
import app.useractivity.ByFieldComparator;
import util.PriceFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

public final class RoomRentCallbacks implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener, Response.Listener, Response.ErrorListener {
	// selects which owner type and callback branch is used
	public final int kind;
	/**
	 * Held as Object and cast in each method, so it must be the type that branch expects.
	 */
	public final Object owner;

	@Override
	public final void onErrorResponse(VolleyError apiError) {
		VerificationViewModel verificationViewModel = (VerificationViewModel) owner;
		Intrinsics.checkNotNullParameter(verificationViewModel, "this$0");
		// The loading flag is cleared before the error is published, so the progress state ends
		// first. The message can be null when the error carries none.
		verificationViewModel.loading.set(false);
		verificationViewModel.errorMessageLiveData.setValue(apiError.getMessage());
	}

	@Override
	public final void onActivityResult(ActivityResult obj) {
		RoomRentFragment roomRentFragment = (RoomRentFragment) owner;
		int uiState = RoomRentFragment.DEFAULT_STATE;
		Intrinsics.checkNotNullParameter(roomRentFragment, "this$0");
		// Logs the whole result as JSON together with whether its code equals -1 (RESULT_OK).
		Log.e("RoomRent", "Payment completed. Result: " + PriceFormatter.toJson(obj) + "  " + (obj.getResultCode() == -1));
		// A cancelled or failed payment shows no dialog.
		if (obj.getResultCode() == -1) {
			CommonDialog commonDialog = new CommonDialog(roomRentFragment.getString(R.string.locker_rent_payment_success), null, false, null, 14);
			// One ShowLoadingLambda is shared by the positive-button listener and the cancel
			// listener.
			ShowLoadingLambda checkoutViewModel = new ShowLoadingLambda(commonDialog, roomRentFragment);
			commonDialog.positiveListener = new DialogButtonListener(checkoutViewModel, 3);
			commonDialog.cancelListener = new DialogCancelListener(3, checkoutViewModel);
			commonDialog.show(roomRentFragment.getChildFragmentManager(), "paymentSuccessDialog");
		}
	}

	@Override
	public final void onResponse(Object authResult) {
		switch (kind) {
			case 2: {
				ScheduleDetailViewModel scheduleDetailViewModel = (ScheduleDetailViewModel) owner;
				ArrayList arrayList = (ArrayList) authResult;
				Intrinsics.checkNotNullParameter(scheduleDetailViewModel, "this$0");
				scheduleDetailViewModel.isLoading.set(false);
				Intrinsics.checkNotNullExpressionValue(arrayList, "it");
				// Only the first schedule of the response is kept; an empty list sets null.
				scheduleDetailViewModel.setSchedule((Schedule) CollectionsKt.firstOrNull(arrayList));
				return;
			}

			case 5: {
				AuthResult authResult2 = (AuthResult) authResult;
				PhoneConfirmViewModel phoneConfirmViewModel = (PhoneConfirmViewModel) owner;
				Intrinsics.checkNotNullParameter(phoneConfirmViewModel, "this$0");
				phoneConfirmViewModel.isLoading.set(false);
				phoneConfirmViewModel.updateButtonState();
				String status = authResult2.getResult();
				// The status is lower-cased with the device locale before comparing to ok, so OK
				// also matches. A null status never matches.
				String lowerCase = status != null ? status.toLowerCase(Locale.getDefault()) : null;
				if (Intrinsics.areEqual(lowerCase, "ok")) {
					phoneConfirmViewModel.navigationLiveData.setValue(Screen.PhoneConfirmation);
				}
				// The retry handling below runs whether or not the status was ok.
				Number resendDelay = authResult2.getRetryTime();
				if (resendDelay != null) {
					int intValue = resendDelay.intValue();
					// The code field waits for the countdown; its end re-enables resending.
					phoneConfirmViewModel.codeFieldValid.set(true);
					phoneConfirmViewModel.updateButtonState();
					// retryTime is in seconds and becomes milliseconds here: 60 gives a 60000 ms
					// countdown, with an mm:ss formatter.
					new ResendCountdownTimer(phoneConfirmViewModel, new SimpleDateFormat("mm:ss", Locale.getDefault()), intValue * 1000).start();
				}
				return;
			}

			default: {
				ActivityViewModel activityViewModel = (ActivityViewModel) owner;
				ArrayList arrayList2 = (ArrayList) authResult;
				Intrinsics.checkNotNullParameter(activityViewModel, "this$0");
				activityViewModel.isLoading.set(false);
				Intrinsics.checkNotNullExpressionValue(arrayList2, "userActivity");
				// Sorting is skipped for zero or one element, where the order cannot change.
				if (arrayList2.size() > 1) {
					CollectionsKt.sortWith(arrayList2, new ByFieldComparator());
				}
				// An empty response is reported through hasError.
				activityViewModel.hasError.set(arrayList2.isEmpty());
				activityViewModel.activities = arrayList2;
				activityViewModel.updateState();
				Iterable<?> iterable = activityViewModel.activities;
				MutableLiveData mutableLiveData = activityViewModel.weeks;
				ArrayList<Week> weekList = (ArrayList<Week>) mutableLiveData.getValue();
				// Day indicators are updated only when weeks already hold a value; otherwise only
				// the activity list and state change.
				if (weekList != null) {
					// Each activity is checked against every week in order. The inner break stops
					// at the first matching day within one week, but the outer loop goes on to
					// later weeks.
					for (Object element : iterable) {
						UserActivity userActivity = (UserActivity) element;

						Iterator weekIterator = weekList.iterator();
						while (true) {
							if (!weekIterator.hasNext()) {
								break;
							}
							// marks the first day of the week that matches the activity date
							Iterator dayIterator = ((Week) weekIterator.next()).days.iterator();
							while (true) {
								if (!dayIterator.hasNext()) {
									break;
								}
								Object day = dayIterator.next();
								// A later activity on the same day overwrites the flag set by an
								// earlier one, so an activity without services can clear an
								// indicator set just before.
								if (userActivity.getStartDate().isSameDay((DateCopy) day)) {
									DateCopy dateCopy = (DateCopy) day;
									if (dateCopy != null) {
										Collection servicesFlag = userActivity.getServiceList();
										// hasIndicator is true whenever the services list is
										// non-null and non-empty. Days with no match keep their previous flag.
										dateCopy.hasIndicator = !(servicesFlag == null || servicesFlag.isEmpty());
										break;
									} else {
										break;
									}
								}
							}
						}
					}
				}
				// Setting the same list again makes LiveData notify observers of the in-place
				// changes to the days.
				mutableLiveData.setValue(mutableLiveData.getValue());
				return;
			}
		}
	}

	@Override
	public final void onRefresh() {
		switch (kind) {
			case 1: {
				ScheduleDetailFragment scheduleDetailFragment = (ScheduleDetailFragment) owner;
				int UNSET = ScheduleDetailFragment.UNSET;
				Intrinsics.checkNotNullParameter(scheduleDetailFragment, "this$0");
				DetailsBinding detailsBinding = scheduleDetailFragment.binding;
				if (detailsBinding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// Kind 1 stops the spinner before reloading, while kind 3 below reloads first and
				// then stops it.
				detailsBinding.refreshLayout.setRefreshing(false);
				ScheduleDetailViewModel scheduleDetailViewModel = scheduleDetailFragment.viewModel;
				if (scheduleDetailViewModel != null) {
					scheduleDetailViewModel.loadSchedules();
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}

			case 3: {
				ScheduleFragment scheduleFragment = (ScheduleFragment) owner;
				int ZERO_CODE = ScheduleFragment.ZERO_CODE;
				Intrinsics.checkNotNullParameter(scheduleFragment, "this$0");
				scheduleFragment.getViewModel().loadSchedules();
				scheduleFragment.getBinding().refreshLayout.setRefreshing(false);
				return;
			}

			default: {
				ServiceListFragment serviceListFragment = (ServiceListFragment) owner;
				int NONE = ServiceListFragment.NONE;
				Intrinsics.checkNotNullParameter(serviceListFragment, "this$0");
				ListScreenBinding4 listScreenBinding4 = serviceListFragment.binding;
				if (listScreenBinding4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				listScreenBinding4.swipeRefresh.setRefreshing(false);
				TrainingViewModel trainingViewModel = serviceListFragment.viewModel;
				if (trainingViewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
				Object category = trainingViewModel.sportType.getValue();
				ServiceCategory course = ServiceCategory.course;
				// Course category with the my filter lists courses and lessons, course with any
				// other filter lists my courses, and any other category lists the training
				// catalog.
				if (category == course) {
					TrainingViewModel filterViewModel = serviceListFragment.viewModel;
					if (filterViewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					if (filterViewModel.listMode.getValue() == TrainingViewModel.CourseFilter.my) {
						TrainingViewModel myCoursesViewModel = serviceListFragment.viewModel;
						if (myCoursesViewModel != null) {
							myCoursesViewModel.listCoursesAndLessons();
							return;
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("viewModel");
							throw null;
						}
					}
				}
				TrainingViewModel categoryViewModel = serviceListFragment.viewModel;
				if (categoryViewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
				if (categoryViewModel.sportType.getValue() == course) {
					TrainingViewModel otherFilterViewModel = serviceListFragment.viewModel;
					if (otherFilterViewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					if (otherFilterViewModel.listMode.getValue() != TrainingViewModel.CourseFilter.my) {
						TrainingViewModel coursesViewModel = serviceListFragment.viewModel;
						if (coursesViewModel != null) {
							coursesViewModel.listMyCourses();
							return;
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("viewModel");
							throw null;
						}
					}
				}
				TrainingViewModel servicesViewModel = serviceListFragment.viewModel;
				if (servicesViewModel != null) {
					servicesViewModel.listTrainingCatalog();
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			}
		}
	}

	/**
	 * kind chooses the branch only inside onResponse and onRefresh; onErrorResponse and
	 * onActivityResult ignore it.
	 */
	public RoomRentCallbacks(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
	}
}
