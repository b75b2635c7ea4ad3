/*
 * Gson model of a service or course with seventeen fields: identity, texts, photos, tags, entries,
 * category, kind, price, authors, composition, attributes, content and an is-my-course flag. It
 * has no constructor or setters, so values come from deserialization. They are read through
 * getters whose names sometimes differ from the fields. equals and hashCode cover every field in
 * the same order, treating null as a distinct value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class Service2 {

    @SerializedName("uid")
    private String uid;

    @SerializedName("name")
    private String name;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("photo")
    private String photo;

    /**
     * A missing JSON array leaves a list field null, while [] gives an empty list; the two are not
     * equal and hash as 0 and 1.
     */
    @SerializedName("photoList")
    private ArrayList<String> photoList;

    /**
     * Like the other fields, hashCode counts a null tagList as 0.
     */
    @SerializedName("tagList")
    private ArrayList<Tag> tagList;

    @SerializedName("entryList")
    private ArrayList<ServiceEntry> entryList;

    @SerializedName("fullDescription")
    private String fullDescription;

    @SerializedName("addDescription")
    private String addDescription;

    /**
     * The JSON key serviceType maps to the ServiceCategory values fitness, spa and course;
     * serviceKind below is a free string with no such mapping.
     */
    @SerializedName("serviceType")
    private ServiceCategory serviceType;

    @SerializedName("serviceKind")
    private String serviceKind;

    /**
     * price is boxed, so it is null when absent, and equals compares it with Float.equals.
     */
    @SerializedName("price")
    private Float price;

    @SerializedName("author")
    private ArrayList<CourseAuthor> author;

    @SerializedName("composition")
    private ArrayList<String> composition;

    @SerializedName("attribute")
    private ArrayList<CourseAttribute> attribute;

    @SerializedName("content")
    private ArrayList<CourseContentInfo> content;

    /**
     * Read from the JSON key isMyCourse and returned by getMyCourse; as a Boolean it has three
     * states: true, false and absent.
     */
    @SerializedName("isMyCourse")
    private Boolean myCourse;

    public final String getAddDescription() {
        return this.addDescription;
    }

    /**
     * Plural getter names map to singular fields: getAttributes returns attribute and getAuthors
     * returns author.
     */
    public final ArrayList<CourseAttribute> getAttributes() {
        return this.attribute;
    }

    public final ArrayList<CourseAuthor> getAuthors() {
        return this.author;
    }

    public final ArrayList<String> getComposition() {
        return this.composition;
    }

    public final ArrayList<CourseContentInfo> getContent() {
        return this.content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Service2)) {
            return false;
        }
        Service2 obj = (Service2) other;
        // Each comparison uses Intrinsics.areEqual, which treats two nulls as equal and otherwise
        // calls equals; serviceType is an enum compared with ==, and the chain stops at the first
        // field that differs.
        return Intrinsics.areEqual(this.uid, obj.uid) && Intrinsics.areEqual(this.name, obj.name) && Intrinsics.areEqual(this.shortDescription, obj.shortDescription) && Intrinsics.areEqual(this.photo, obj.photo) && Intrinsics.areEqual(this.photoList, obj.photoList) && Intrinsics.areEqual(this.tagList, obj.tagList) && Intrinsics.areEqual(this.entryList, obj.entryList) && Intrinsics.areEqual(this.fullDescription, obj.fullDescription) && Intrinsics.areEqual(this.addDescription, obj.addDescription) && this.serviceType == obj.serviceType && Intrinsics.areEqual(this.serviceKind, obj.serviceKind) && Intrinsics.areEqual(this.price, obj.price) && Intrinsics.areEqual(this.author, obj.author) && Intrinsics.areEqual(this.composition, obj.composition) && Intrinsics.areEqual(this.attribute, obj.attribute) && Intrinsics.areEqual(this.content, obj.content) && Intrinsics.areEqual(this.myCourse, obj.myCourse);
    }

    /**
     * Returns entryList under a different name; like every list getter here it hands out the
     * internal list, so changes the caller makes affect this object.
     */
    public final ArrayList<ServiceEntry> getEntries() {
        return this.entryList;
    }

    public final String getFullDescription() {
        return this.fullDescription;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        // Standard fold: start with uid's hash, then for each later field h = h * 31 + fieldHash,
        // with null counting as 0. For example, uid "a" with all else null gives 97 * 31^16, which
        // overflows int and wraps.
        String str = this.uid;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.shortDescription;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.photo;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        ArrayList<String> arrayList = this.photoList;
        int hashCode5 = (hashCode4 + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        ArrayList<Tag> tagList = this.tagList;
        // The operands are swapped here, but addition is commutative, so tagList is folded in
        // exactly like its neighbours.
        int hashCode6 = ((tagList == null ? 0 : tagList.hashCode()) + hashCode5) * 31;
        ArrayList<ServiceEntry> arrayList2 = this.entryList;
        int hashCode7 = (hashCode6 + (arrayList2 == null ? 0 : arrayList2.hashCode())) * 31;
        String str5 = this.fullDescription;
        int hashCode8 = (hashCode7 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.addDescription;
        int hashCode9 = (hashCode8 + (str6 == null ? 0 : str6.hashCode())) * 31;
        ServiceCategory serviceCategory = this.serviceType;
        int hashCode10 = (hashCode9 + (serviceCategory == null ? 0 : serviceCategory.hashCode())) * 31;
        String str7 = this.serviceKind;
        int hashCode11 = (hashCode10 + (str7 == null ? 0 : str7.hashCode())) * 31;
        Float f = this.price;
        int hashCode12 = (hashCode11 + (f == null ? 0 : f.hashCode())) * 31;
        ArrayList<CourseAuthor> arrayList3 = this.author;
        int hashCode13 = (hashCode12 + (arrayList3 == null ? 0 : arrayList3.hashCode())) * 31;
        ArrayList<String> arrayList4 = this.composition;
        int hashCode14 = (hashCode13 + (arrayList4 == null ? 0 : arrayList4.hashCode())) * 31;
        ArrayList<CourseAttribute> arrayList5 = this.attribute;
        int hashCode15 = (hashCode14 + (arrayList5 == null ? 0 : arrayList5.hashCode())) * 31;
        ArrayList<CourseContentInfo> arrayList6 = this.content;
        int hashCode16 = (hashCode15 + (arrayList6 == null ? 0 : arrayList6.hashCode())) * 31;
        Boolean bool = this.myCourse;
        // myCourse is folded in last; Boolean.hashCode gives 1231 for true and 1237 for false, so
        // absent, false and true all hash differently.
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode16 + i;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final ArrayList<String> getPhotoList() {
        return this.photoList;
    }

    public final Float getPrice() {
        return this.price;
    }

    public final String getServiceKind() {
        return this.serviceKind;
    }

    public final ServiceCategory getServiceType() {
        return this.serviceType;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final ArrayList<Tag> getTagList() {
        return this.tagList;
    }

    public final String getUid() {
        return this.uid;
    }

    public final Boolean getMyCourse() {
        return this.myCourse;
    }

    @Override
    public final String toString() {
        // The label reads Service rather than the class name, and the last key is printed as
        // isMyCourse to match the JSON key.
        return "Service(uid=" + this.uid + ", name=" + this.name + ", shortDescription=" + this.shortDescription + ", photo=" + this.photo + ", photoList=" + this.photoList + ", tagList=" + this.tagList + ", entryList=" + this.entryList + ", fullDescription=" + this.fullDescription + ", addDescription=" + this.addDescription + ", serviceType=" + this.serviceType + ", serviceKind=" + this.serviceKind + ", price=" + this.price + ", author=" + this.author + ", composition=" + this.composition + ", attribute=" + this.attribute + ", content=" + this.content + ", isMyCourse=" + this.myCourse + ")";
    }
}
