/*
 * Holds the bonus balance text, first from a locally cached JSON file and then by asking the
 * server. The constructor reads the app-private file named by GymScreen.Bonus and parses it with
 * the shared Gson into a Balance. It formats the balance amount into balanceText and then calls
 * loadBonus, which raises isLoading and queues a Bonus request. isError and isLoading5 start with
 * no value.
 */
package app.bonus;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.dispatch.Dispatcher;
import util.PriceFormatter;
import app.model.Balance;
import app.model.Bonus;
import app.observers.AvailableFeaturesViewModel;
import app.ui.common.GymScreen;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.network.RequestType;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;

public final class BonusViewModel extends AvailableFeaturesViewModel {
    /**
     * Null when there is no cached balance or it has no amount; otherwise the amount formatted by
     * PriceFormatter.
     */
    public final MutableLiveData<String> balanceText;
    public final MutableLiveData<Boolean> isError;
    public final MutableLiveData<Boolean> isLoading5;

    public BonusViewModel(Application application) {
        super(application);
        this.balanceText = new MutableLiveData<>();
        this.isLoading5 = new MutableLiveData<>();
        this.isError = new MutableLiveData<>();
        Intrinsics.checkNotNullParameter(application, "application");
        Gson gson = ApiRequestKt.getGson();
        Context context = getApplication();
        Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
        GymScreen fileName = GymScreen.Bonus;
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Read the cached bonus file; a missing or unreadable file counts as empty
        String json;
        try {
            // openFileInput reads from the app's private files directory; a missing file throws
            // FileNotFoundException, which is an IOException and so lands in the catch below.
            FileInputStream stream = context.openFileInput(fileName.getValue());
            if (stream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                StringBuilder builder = new StringBuilder();
                // Lines are appended without separators, so line breaks are dropped; JSON survives
                // this because whitespace between tokens carries no meaning.
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line);
                }
                stream.close();
                json = builder.toString();
                Intrinsics.checkNotNullExpressionValue(json, "stringBuilder.toString()");
            } else {
                json = "";
            }
        } catch (IOException e) {
            json = "";
        }
        Balance balance = (Balance) gson.fromJson(json, Balance.class);
        Float amount;
        String priceWithSymbol;
        // The amount is a nullable Float; either a null balance or a null amount leaves
        // balanceText null rather than showing a zero.
        if (balance != null && (amount = balance.getAmount()) != null) {
            float floatValue = amount;
            Application applicationContext = getApplication();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication()");
            priceWithSymbol = PriceFormatter.formatPrice(floatValue, applicationContext, false);
        } else {
            priceWithSymbol = null;
        }
        // The cached value is published before the network request is queued, so observers get it
        // first.
        this.balanceText.setValue(priceWithSymbol);
        loadBonus();
    }

    public final void loadBonus() {
        // isLoading comes from the superclass and is raised before the request is queued; this
        // method never lowers it.
        this.isLoading.set(true);
        Application applicationContext = getApplication();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication()");
        // Dispatcher(22, this) and refreshCallback are passed into the request; the method itself
        // returns nothing and leaves handling of the response to them.
        ApiRequest request = new ApiRequest(applicationContext, RequestType.Bonus, Bonus.class, null, new Dispatcher(22, this), this.refreshCallback);
        App.AppAccessors.getRequestQueue().add(request);
    }
}
