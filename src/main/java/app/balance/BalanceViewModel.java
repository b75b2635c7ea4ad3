/*
 * Holds the balance screen's state as LiveData fields for a fragment to observe. The constructor
 * shows a cached balance read from a local JSON file and loads the stored gym from local storage.
 * It raises balanceMissing when no gym is stored, then queues a network balance request.
 * navigationTarget, balanceMissing, paymentRequest and dismissed carry one-off events. clearEvents
 * sets them back to null, and the observers here ignore null, so a cleared event is not handled
 * twice.
 */
package app.balance;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.dispatch.Dispatcher;
import app.model.Balance;
import app.model.Chain;
import app.model.Gym;
import app.model.GymId;
import app.observers.AvailableFeaturesViewModel;
import app.ui.common.GymScreen;

import com.google.gson.Gson;

import hammer.system.onsport.App;
import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.network.RequestType;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ui.navigation.Screen;

import util.PriceFormatter;

public final class BalanceViewModel extends AvailableFeaturesViewModel {
	public final MutableLiveData<String> amountInput = new MutableLiveData<>();
	public final MutableLiveData<Float> amount = new MutableLiveData<>();
	public final MutableLiveData<String> balanceText = new MutableLiveData<>();
	public final MutableLiveData<Screen> navigationTarget = new MutableLiveData<>();
	public final MutableLiveData<GymId> gymBalance = new MutableLiveData<>();
	public final MutableLiveData<Boolean> balanceMissing = new MutableLiveData<>();
	public final MutableLiveData<PaymentPreparationRequestObject> paymentRequest = new MutableLiveData<>();
	public final MutableLiveData<Boolean> dismissed = new MutableLiveData<>();

	public BalanceViewModel(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
		MutableLiveData<Chain> chainData = new MutableLiveData<>();
		Application app3 = this.getApplication();
		Intrinsics.checkNotNullExpressionValue(app3, "getApplication()");
		Chain loadChain = Chain.ChainStore.loadChain(app3);
		chainData.setValue(loadChain);
		Unit unit = null;
		String json = "";
		Gson gson = ApiRequestKt.getGson();
		Context app4 = this.getApplication();
		Intrinsics.checkNotNullExpressionValue(app4, "getApplication()");
		GymScreen fileName = GymScreen.Balance;
		Intrinsics.checkNotNullParameter(fileName, "fileName");
		// Read the cached balance JSON from local storage
		try {
			// openFileInput throws FileNotFoundException, an IOException, when no cache file
			// exists yet; the catch below then leaves json at its initial value.
			FileInputStream openFileInput = app4.openFileInput(fileName.getValue());
			if (openFileInput != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(openFileInput);
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				Ref.ObjectRef mutableRef = new Ref.ObjectRef();
				StringBuilder sb = new StringBuilder();
				// Lines are joined without separators; JSON needs line breaks only as whitespace,
				// so parsing is unaffected.
				while (true) {
					String readLine = bufferedReader.readLine();
					mutableRef.element = readLine;
					if (readLine == null) {
						break;
					}
					sb.append(readLine);
				}
				openFileInput.close();
				json = sb.toString();
				Intrinsics.checkNotNullExpressionValue(json, "stringBuilder.toString()");
			}
		} catch (IOException unused) {
		}
		Balance balance = (Balance) gson.fromJson(json, Balance.class);
		String formatted;
		Float balanceAmount;
		// A missing Balance and a missing amount both leave balanceText null instead of showing a
		// formatted zero.
		if (balance != null && (balanceAmount = balance.getAmount()) != null) {
			float floatValue = balanceAmount.floatValue();
			Application app5 = this.getApplication();
			Intrinsics.checkNotNullExpressionValue(app5, "getApplication()");
			formatted = PriceFormatter.formatPrice(floatValue, app5, true);
		} else {
			formatted = null;
		}
		this.balanceText.setValue(formatted);
		// amount starts at 0, which TopUpAmountListener treats like no amount, so no payment
		// request is built until a non-zero value replaces it.
		this.amount.setValue(Float.valueOf(0.0f));
		Gym.GymStorage gymStorage = Gym.storage;
		gymStorage.getClass();
		Application app6 = this.getApplication();
		Intrinsics.checkNotNullExpressionValue(app6, "getApplication()");
		GymScreen fileName2 = GymScreen.BalanceGym;
		// The gym is kept in its own file, named by GymScreen.BalanceGym, apart from the cached
		// balance.
		GymId loadGym = Gym.GymStorage.loadGym(app6, fileName2);
		if (loadGym != null) {
			this.gymBalance.setValue(loadGym);
			unit = Unit.INSTANCE;
		}
		// unit is set only when a gym was loaded, so a null result raises the balanceMissing
		// event.
		if (unit == null) {
			this.balanceMissing.setValue(Boolean.TRUE);
		}
		// Runs after the cached values are set, so they are already on screen while the request is
		// in flight.
		loadBalance();
	}

	public final void loadBalance() {
		// isLoading and refreshCallback come from the base class; the response goes to a
		// Dispatcher built with code 20 and this view model.
		this.isLoading.set(true);
		Application app = this.getApplication();
		Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
		App.AppAccessors.getRequestQueue().add(new ApiRequest(app, RequestType.Balance, Balance.class, null, new Dispatcher(20, this), this.refreshCallback));
	}

	public final void clearEvents() {
		// Only the four event fields are reset; balance text, amount and gym keep their values.
		this.navigationTarget.setValue(null);
		this.balanceMissing.setValue(null);
		this.paymentRequest.setValue(null);
		this.dismissed.setValue(null);
	}
}
