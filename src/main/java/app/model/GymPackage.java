package app.model;

import java.util.ArrayList;

/**
 * There is no constructor or setter. Every field is a reference type, so an absent price reads as
 * null rather than 0.
 */
public final class GymPackage {
    @j9.b_2("name")
    private String name;

    @j9.b_2("packageList")
    private ArrayList<Object> packageList;
    @j9.b_2("photo")
    private String photo;
    @j9.b_2("price")
    private Float price;
    @j9.b_2("shortDescription")
    private String shortDescription;
    @j9.b_2("uid")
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
