/*
 * One observer class serves four BalanceFragment streams, choosing its behaviour by the type code
 * given at construction. Types 0 and 1 open a screen, either the Screen in the event or the
 * payment card list. They do this inside the current HostActivity or by starting a new one, then
 * clear the view model's events. Type 2 parses the typed top-up text into amount, and any other
 * type stops the animation on the binding's text view once a non-null string arrives.
 */
package app.balance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import app.binding.CardRefreshBinding;

import hammer.system.onsport.navigation.HostActivity;

import kotlin.jvm.internal.Intrinsics;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

public final class FragmentObserver implements Observer {
	/**
	 * 0 opens the Screen in the event, 1 the payment card list, 2 parses top-up text, any other
	 * value stops the text animation.
	 */
	public final int type;
	public final BalanceFragment fragment;

	@Override
	public final void onChanged(Object obj) {
		Float f;
		int i = this.type;
		BalanceFragment balanceFragment = this.fragment;
		switch (i) {
			case 0:
				Screen screen = (Screen) obj;
				int i2 = BalanceFragment.ZERO_CODE;
				Intrinsics.checkNotNullParameter(balanceFragment, "this$0");
				// Null is what clearEvents leaves behind, so it is ignored instead of navigating
				// again.
				if (screen != null) {
					Activity activity = balanceFragment.getActivity();
					if (activity != null) {
						ScreenTransition activityAnimation = ScreenTransition.SlideInFromBottom;
						Intrinsics.checkNotNullParameter(activityAnimation, "activityAnimation");
						Intent intent = new Intent(activity, (Class<?>) HostActivity.class);
						intent.putExtra("fragmentType", screen);
						String str = "activityAnimation";
						// When q_2.i returns true nothing is launched and only an error is logged;
						// events are still cleared below.
						if (q_2.i(intent, str, activityAnimation, screen)) {
							Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
						} else {
							// In a HostActivity no intent is started; y.m is called with that
							// activity and the screen instead.
							if (activity instanceof HostActivity) {
								y.m((HostActivity) activity, screen, null, false, false);
							} else {
								intent.putExtra("bundle", (Bundle) null);
								intent.putExtra("hideBackButton", false);
								intent.putExtra("hideActionBar", false);
								activity.startActivity(intent);
							}
						}
						// Clearing after navigation keeps LiveData, which re-sends its last value
						// to a new observer, from reopening the screen after recreation.
						BalanceViewModel viewModel = balanceFragment.viewModel;
						if (viewModel != null) {
							viewModel.clearEvents();
						} else {
							// viewModel is assigned by the fragment; reaching here means it was
							// read before that.
							Intrinsics.throwUninitializedPropertyAccessException("viewModel");
							throw null;
						}
					}
				}
				return;
			case 1:
				Boolean event = (Boolean) obj;
				int i3 = BalanceFragment.ZERO_CODE;
				Intrinsics.checkNotNullParameter(balanceFragment, "this$0");
				if (event != null) {
					// The Boolean itself is not checked: false opens the card list just as true
					// does.
					event.booleanValue();
					FragmentActivity activity2 = balanceFragment.getActivity();
					if (activity2 != null) {
						Screen screen2 = Screen.PaymentCardList;
						ScreenTransition activityAnimation2 = ScreenTransition.SlideInFromBottom;
						// r.c builds the intent from the card list screen and slide-in animation;
						// the launch below mirrors case 0.
						Intent intent2 = r.c(screen2, "fragmentType", activityAnimation2, "activityAnimation", activity2, (Class<?>) HostActivity.class, "fragmentType", screen2);
						String str2 = "activityAnimation";
						if (q_2.i(intent2, str2, activityAnimation2, screen2)) {
							Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
						} else {
							if (activity2 instanceof HostActivity) {
								y.m((HostActivity) activity2, screen2, null, false, false);
							} else {
								intent2.putExtra("bundle", (Bundle) null);
								intent2.putExtra("hideBackButton", false);
								intent2.putExtra("hideActionBar", false);
								activity2.startActivity(intent2);
							}
						}
						BalanceViewModel viewModel2 = balanceFragment.viewModel;
						if (viewModel2 != null) {
							viewModel2.clearEvents();
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("viewModel");
							throw null;
						}
					}
				}
				return;
			case 2:
				String str3 = (String) obj;
				int i4 = BalanceFragment.ZERO_CODE;
				Intrinsics.checkNotNullParameter(balanceFragment, "this$0");
				Log.e("BalanceFragment", "Top up amount: " + str3);
				BalanceViewModel viewModel3 = balanceFragment.viewModel;
				if (viewModel3 != null) {
					MutableLiveData<Float> mutableLiveData = viewModel3.amount;
					// For example "150.5" becomes 150.5f, while "" or "abc" throws
					// NumberFormatException and sets 0; null text sets amount to null.
					try {
						if (str3 != null) {
							f = Float.valueOf(Float.parseFloat(str3));
						} else {
							f = null;
						}
						mutableLiveData.setValue(f);
						return;
					} catch (NumberFormatException e) {
						mutableLiveData.setValue(Float.valueOf(0.0f));
						return;
					}
				}
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			default:
				String str4 = (String) obj;
				int i5 = BalanceFragment.ZERO_CODE;
				Intrinsics.checkNotNullParameter(balanceFragment, "this$0");
				// Any non-null string stops the animation; its content is not used.
				if (str4 != null) {
					CardRefreshBinding cardRefreshBinding = balanceFragment.binding;
					if (cardRefreshBinding != null) {
						cardRefreshBinding.textView.clearAnimation();
						return;
					}
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				return;
		}
	}

	public FragmentObserver(BalanceFragment balanceFragment, int i) {
		this.type = i;
		this.fragment = balanceFragment;
	}
}
