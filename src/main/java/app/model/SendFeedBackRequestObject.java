/*
 * Feedback request body whose lastName, firstName and phone are fixed at construction while the
 * remaining eleven fields start null. Only gymId, requestTypeId, departmentId and content can be
 * changed afterwards through setters, so requestSubjectId, membershipTypeId, company, userId,
 * secondName, email and referer stay null for objects built in code. Every field is written under
 * its Gson key, and equality and hashing use all fourteen, including the mutable ones.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SendFeedBackRequestObject {
    /**
     * lastName, firstName and phone are final and are set only by the constructor.
     */
    @SerializedName(value = "lastName")
    private final String lastName;
    @SerializedName(value = "firstName")
    private final String firstName;
    @SerializedName(value = "phone")
    private final String phone;
    @SerializedName(value = "gymId")
    private String gymId;
    @SerializedName(value = "requestTypeId")
    private String requestTypeId;
    @SerializedName(value = "departmentId")
    private String departmentId;
    @SerializedName(value = "requestSubjectId")
    private String requestSubjectId;
    @SerializedName(value = "membershipTypeId")
    private String membershipTypeId;
    @SerializedName(value = "content")
    private String content;
    @SerializedName(value = "company")
    private String company;
    @SerializedName(value = "userId")
    private String userId;
    @SerializedName(value = "secondName")
    private String secondName;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "referer")
    private String referer;

    /**
     * The explicit null assignments spell out the starting state; leaving a field unassigned would
     * give the same null.
     */
    public SendFeedBackRequestObject(String lastName, String firstName, String phone) {
        this.lastName = lastName;
        this.firstName = firstName;
        this.phone = phone;
        this.gymId = null;
        this.requestTypeId = null;
        this.departmentId = null;
        this.requestSubjectId = null;
        this.membershipTypeId = null;
        this.content = null;
        this.company = null;
        this.userId = null;
        this.secondName = null;
        this.email = null;
        this.referer = null;
    }

    /**
     * Setters change fields that feed hashCode and equals, so an instance already stored in a
     * HashSet or used as a HashMap key will no longer be found after a change.
     */
    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public final void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public final void setRequestTypeId(String requestTypeId) {
        this.requestTypeId = requestTypeId;
    }

    @Override
    public final String toString() {
        // departmentId is printed under the label directionId, so log searches must use that label
        // rather than the Gson key.
        StringBuilder sb = new StringBuilder("SendFeedBackRequestObject(lastName=").append(this.lastName)
                .append(", firstName=").append(this.firstName).append(", phone=").append(this.phone)
                .append(", gymId=").append(this.gymId).append(", requestTypeId=").append(this.requestTypeId)
                .append(", directionId=").append(this.departmentId).append(", requestSubjectId=").append(this.requestSubjectId)
                .append(", membershipTypeId=").append(this.membershipTypeId).append(", content=").append(this.content)
                .append(", company=").append(this.company).append(", userId=").append(this.userId)
                .append(", secondName=").append(this.secondName).append(", email=").append(this.email)
                .append(", referer=");
        return androidx.appcompat.widget.y.f(sb, this.referer, ')');
    }

    @Override
    public final int hashCode() {
        // lastName is dereferenced here, so it must be non-null; phone and every later field add 0
        // when null.
        int result = this.lastName.hashCode() * 31;
        result = androidx.appcompat.widget.y.a(this.firstName, result, 31);
        result = (result + (this.phone == null ? 0 : this.phone.hashCode())) * 31;
        // Example: a running total of 100 and a gymId with hash 4 give (100+4)*31 = 3224 before
        // requestTypeId is added.
        result = (result + (this.gymId == null ? 0 : this.gymId.hashCode())) * 31;
        result = (result + (this.requestTypeId == null ? 0 : this.requestTypeId.hashCode())) * 31;
        result = (result + (this.departmentId == null ? 0 : this.departmentId.hashCode())) * 31;
        result = (result + (this.requestSubjectId == null ? 0 : this.requestSubjectId.hashCode())) * 31;
        result = (result + (this.membershipTypeId == null ? 0 : this.membershipTypeId.hashCode())) * 31;
        result = (result + (this.content == null ? 0 : this.content.hashCode())) * 31;
        result = (result + (this.company == null ? 0 : this.company.hashCode())) * 31;
        result = (result + (this.userId == null ? 0 : this.userId.hashCode())) * 31;
        result = (result + (this.secondName == null ? 0 : this.secondName.hashCode())) * 31;
        result = (result + (this.email == null ? 0 : this.email.hashCode())) * 31;
        return result + (this.referer == null ? 0 : this.referer.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendFeedBackRequestObject)) {
            return false;
        }
        SendFeedBackRequestObject sendFeedBackRequestObject = (SendFeedBackRequestObject) obj;
        // Every field, the three constructor values included, is compared null-safely, so two
        // requests that differ only in content are unequal.
        if (!Intrinsics.areEqual(this.lastName, sendFeedBackRequestObject.lastName) || !Intrinsics.areEqual(this.firstName, sendFeedBackRequestObject.firstName) || !Intrinsics.areEqual(this.phone, sendFeedBackRequestObject.phone) || !Intrinsics.areEqual(this.gymId, sendFeedBackRequestObject.gymId) || !Intrinsics.areEqual(this.requestTypeId, sendFeedBackRequestObject.requestTypeId) || !Intrinsics.areEqual(this.departmentId, sendFeedBackRequestObject.departmentId) || !Intrinsics.areEqual(this.requestSubjectId, sendFeedBackRequestObject.requestSubjectId) || !Intrinsics.areEqual(this.membershipTypeId, sendFeedBackRequestObject.membershipTypeId) || !Intrinsics.areEqual(this.content, sendFeedBackRequestObject.content) || !Intrinsics.areEqual(this.company, sendFeedBackRequestObject.company) || !Intrinsics.areEqual(this.userId, sendFeedBackRequestObject.userId) || !Intrinsics.areEqual(this.secondName, sendFeedBackRequestObject.secondName) || !Intrinsics.areEqual(this.email, sendFeedBackRequestObject.email) || !Intrinsics.areEqual(this.referer, sendFeedBackRequestObject.referer)) {
            return false;
        }
        return true;
    }
}
