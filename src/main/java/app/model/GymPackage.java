/*
 * Gson-mapped gym package offer, read through getters: name, photo, price, short description, uid
 * and an untyped package list. It defines no equals or hashCode, so instances compare by identity.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class GymPackage {
    @SerializedName("name")
    private String name;

    @SerializedName("packageList")
    private ArrayList<Object> packageList;
    @SerializedName("photo")
    private String photo;
    @SerializedName("price")
    private Float price;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("uid")
    private String uid;

    public final String getName() {
        return this.name;
    }

    public final ArrayList<Object> getPackageList() {
        return this.packageList;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final Float getPrice() {
        return this.price;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final String getUid() {
        return this.uid;
    }
}
