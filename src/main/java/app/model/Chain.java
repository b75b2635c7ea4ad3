/*
 * Holds a fitness chain's settings as Gson reads them from JSON under the @SerializedName keys,
 * and gives read-only access to most of them. ChainStore saves a Chain as JSON to an app-private
 * file and reads it back. Both methods use the same file name, GymScreen.Chain, and the same Gson
 * from ApiRequestKt. ChainStore can also load a list from a second file,
 * GymScreen.AvailableFeatures. equals and hashCode compare by value over every serialized field.
 * The public enabled flag is left out of both, and out of toString.
 */
package app.model;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import hammer.system.onsport.network.ApiRequestKt;

import app.ui.common.GymScreen;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import androidx.appcompat.widget.y;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Параметры сети фитнес-центров
 */
public final class Chain {

    /**
     * Тип организации
     */
    @SerializedName("type")
    private String type;

    /**
     * Код организации
     */
    @SerializedName("code")
    private Integer code;

    /**
     * Наименование сети
     */
    @SerializedName("name")
    private String name;

    /**
     * Адрес сервера
     */
    @SerializedName("host")
    private String host;

    /**
     * Код холдинга
     */
    @SerializedName("holdingCode")
    private Integer holdingCode;

    /**
     * Программа лояльности
     */
    @SerializedName("loyaltyProgram")
    private LoyaltyProgram loyaltyProgram;

    /**
     * Код страны
     */
    @SerializedName("countryCode")
    private CountryCode countryCode;

    /**
     * Обозначение валюты
     */
    @SerializedName("currencySymbol")
    private String currencySymbol;

    /**
     * Список доступных разделов
     */
    @SerializedName("availableSections")
    private ArrayList<ChainSection> availableSections;

    /**
     * Правила клуба
     */
    @SerializedName("rules")
    private String rules;

    /**
     * Read through getPdn. Like every field except enabled, it takes part in equals, hashCode and
     * toString.
     */
    @SerializedName("pdn")
    private String pdn;

    /**
     * Публичная оферта
     */
    @SerializedName("offer")
    private String offer;

    public boolean enabled;

    /**
     * Lists the serialized fields in the order they are declared. Update it along with equals and
     * hashCode when a field is added.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Chain(type=");
        builder.append(type);
        builder.append(", code=");
        builder.append(code);
        builder.append(", name=");
        builder.append(name);
        builder.append(", host=");
        builder.append(host);
        builder.append(", holdingCode=");
        builder.append(holdingCode);
        builder.append(", loyaltyProgram=");
        builder.append(loyaltyProgram);
        builder.append(", countryCode=");
        builder.append(countryCode);
        builder.append(", currencySymbol=");
        builder.append(currencySymbol);
        builder.append(", availableSections=");
        builder.append(availableSections);
        builder.append(", rules=");
        builder.append(rules);
        builder.append(", pdn=");
        builder.append(pdn);
        builder.append(", offer=");
        return y.f(builder, offer, ')');
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this Chain's equals
     * and hashCode results.
     */
    public final ArrayList<ChainSection> getAvailableSections() {
        return availableSections;
    }

    public final Integer getCode() {
        return code;
    }

    public final CountryCode getCountryCode() {
        return countryCode;
    }

    public final String getCurrencySymbol() {
        return currencySymbol;
    }

    public final Integer getHoldingCode() {
        return holdingCode;
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch. Intrinsics.areEqual
     * treats two nulls as equal and a null against a non-null as unequal.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Chain)) {
            return false;
        }
        Chain chain = (Chain) obj;
        if (!Intrinsics.areEqual(type, chain.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(code, chain.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, chain.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(host, chain.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(holdingCode, chain.holdingCode)) {
            return false;
        }
        // loyaltyProgram is compared by reference, with != rather than areEqual. Two separately
        // created but equal-valued objects would make the chains unequal.
        if (loyaltyProgram != chain.loyaltyProgram) {
            return false;
        }
        if (!Intrinsics.areEqual(countryCode, chain.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(currencySymbol, chain.currencySymbol)) {
            return false;
        }
        if (!Intrinsics.areEqual(availableSections, chain.availableSections)) {
            return false;
        }
        if (!Intrinsics.areEqual(rules, chain.rules)) {
            return false;
        }
        if (!Intrinsics.areEqual(pdn, chain.pdn)) {
            return false;
        }
        return Intrinsics.areEqual(offer, chain.offer);
    }

    public final String getName() {
        return name;
    }

    public final String getOffer() {
        return offer;
    }

    public final String getPdn() {
        return pdn;
    }

    /**
     * Builds the usual 31-based polynomial over the same fields equals checks, in the same order,
     * with null counting as 0. For example, with type "a" (hash 97) and every other field null,
     * the result is 97 multiplied by 31 eleven times, wrapping on int overflow. The all-null chain
     * hashes to 0.
     */
    @Override
    public final int hashCode() {
        int hash = type == null ? 0 : type.hashCode();
        int i = hash * 31;
        Integer codeValue = code;
        int hashCode = (i + (codeValue == null ? 0 : codeValue.hashCode())) * 31;
        String nameValue = name;
        int hashCode2 = (hashCode + (nameValue == null ? 0 : nameValue.hashCode())) * 31;
        String hostValue = host;
        int hashCode3 = (hashCode2 + (hostValue == null ? 0 : hostValue.hashCode())) * 31;
        Integer holdingValue = holdingCode;
        int hashCode4 = (hashCode3 + (holdingValue == null ? 0 : holdingValue.hashCode())) * 31;
        LoyaltyProgram ratingType = loyaltyProgram;
        int hashCode5 = (hashCode4 + (ratingType == null ? 0 : ratingType.hashCode
                ())) * 31;
        CountryCode country = countryCode;
        int hashCode6 = (hashCode5 + (country == null ? 0 : country.hashCode
                ())) * 31;
        String currency = currencySymbol;
        int hashCode7 = (hashCode6 + (currency == null ? 0 : currency.hashCode())) * 31;
        ArrayList<ChainSection> sections = availableSections;
        int hashCode8 = (hashCode7 + (sections == null ? 0 : sections.hashCode())) * 31;
        String rulesValue = rules;
        int hashCode9 = (hashCode8 + (rulesValue == null ? 0 : rulesValue.hashCode())) * 31;
        String pdnValue = pdn;
        int hashCode10 = (hashCode9 + (pdnValue == null ? 0 : pdnValue.hashCode())) * 31;
        String offerValue = offer;
        return hashCode10 + (offerValue != null ? offerValue.hashCode() : 0);
    }

    public final String getRules() {
        return rules;
    }

    /**
     * Holds the static load and save helpers. They share no state; the files in the app's private
     * storage are the only link between calls.
     */
    public static final class ChainStore {

        /**
         * Opens the file named by GymScreen.Chain, joins its lines into one string and parses it
         * with Gson. Any IOException, including a missing file, turns into empty input instead of
         * being thrown. The result is null when saveChain has never run.
         */
        public static Chain loadChain(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Gson gson = ApiRequestKt.getGson();
            GymScreen fileName = GymScreen.Chain;
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            String data;
            // Try-with-resources closes the stream even if reading fails. A missing file raises
            // FileNotFoundException, which the IOException branch below catches.
            try (FileInputStream fis = context.openFileInput(fileName.getValue())) {
                if (fis != null) {
                    InputStreamReader isr = new InputStreamReader(fis);
                    BufferedReader bufferedReader = new BufferedReader(isr);
                    StringBuilder sb = new StringBuilder();
                    Ref.ObjectRef<String> lineRef = new Ref.ObjectRef<>();
                    while (true) {
                        // readLine strips line endings, so lines are joined with no separator.
                        // This is harmless for JSON, because line breaks there are only whitespace
                        // between tokens.
                        String line = bufferedReader.readLine();
                        lineRef.element = line;
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                    fis.close();
                    data = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(data, "stringBuilder.toString()");
                } else data = "";
            } catch (IOException e) {
                data = "";
            }
            // Gson returns null for empty input, so a missing or unreadable file gives a null
            // Chain. Callers must check for null before use.
            return (Chain) gson.fromJson(data, Chain.class);
        }

        /**
         * Reads the GymScreen.AvailableFeatures file in the same way as loadChain, with errors
         * giving empty input and so a null list. The element type comes from ItemList's getType().
         * The raw ArrayList return means callers get no compile-time check on the element type.
         */
        public static ArrayList loadAvailableFeatures(final Application application) {
            Gson gson = ApiRequestKt.getGson();
            GymScreen fileName = GymScreen.AvailableFeatures;
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            String data;
            try (FileInputStream fis = application.openFileInput(fileName.getValue())) {
                if (fis != null) {
                    InputStreamReader isr = new InputStreamReader(fis);
                    BufferedReader bufferedReader = new BufferedReader(isr);
                    StringBuilder sb = new StringBuilder();
                    Ref.ObjectRef<String> lineRef = new Ref.ObjectRef<>();
                    while (true) {
                        String line = bufferedReader.readLine();
                        lineRef.element = line;
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                    fis.close();
                    data = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(data, "stringBuilder.toString()");
                } else data = "";
            } catch (IOException e) {
                data = "";
            }
            // The Type from ItemList tells Gson which element class to build. A plain
            // ArrayList.class would leave the elements as generic maps.
            return (ArrayList) gson.fromJson(data, new ItemList().getType());
        }

        /**
         * Writes chain as JSON to the file that loadChain reads (GymScreen.Chain), replacing what
         * was there. Write errors are ignored.
         */
        public static void saveChain(final Context context, final Chain chain) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(chain, "chain");
            // Uses the same Gson instance as loadChain, so the @SerializedName keys written here
            // are the ones read back.
            String json = ApiRequestKt.getGson().toJson(chain);
            try (OutputStreamWriter writer = new OutputStreamWriter(context.openFileOutput(GymScreen.Chain.getValue(), Context.MODE_PRIVATE))) {
                writer.write(json);
                writer.close();
            } catch (IOException e) {
            }
        }
    }
}
