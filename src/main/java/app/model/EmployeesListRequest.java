/*
 * Carries two lists of identifiers, gym ids and service kind ids, which Gson writes under gymIds
 * and serviceKindIds. The object is built once through the constructor and never changed here.
 * equals compares both lists null-safely. hashCode reads both lists directly.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Запрос на список сотрудников
 */
public final class EmployeesListRequest {

    /**
     * Список идентификаторов клубов
     */
    @SerializedName("gymIds")
    private final List<String> gymIds;

    /**
     * Список идентификаторов видов услуг
     */
    @SerializedName("serviceKindIds")
    private final List<String> serviceKindIds;

    /**
     * Takes raw ArrayLists and stores them as given, without copying or checking elements. Later
     * changes by the caller show up in this object.
     */
    public EmployeesListRequest(ArrayList gymIds, ArrayList serviceKindIds) {
        this.gymIds = gymIds;
        this.serviceKindIds = serviceKindIds;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmployeesListRequest)) {
            return false;
        }
        EmployeesListRequest object = (EmployeesListRequest) obj;
        if (!Intrinsics.areEqual(gymIds, object.gymIds)) {
            return false;
        }
        return Intrinsics.areEqual(serviceKindIds, object.serviceKindIds);
    }

    /**
     * Computes 31 × gymIds hash + serviceKindIds hash. It needs both lists to be non-null, unlike
     * equals. For example, two empty lists, each hashing to 1, give 32.
     */
    @Override
    public final int hashCode() {
        return serviceKindIds.hashCode() + (gymIds.hashCode() * 31);
    }

    /**
     * The printed labels gyms and filters differ from the field and JSON names gymIds and
     * serviceKindIds.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EmployeesListRequestObject(gyms=");
        sb.append(gymIds);
        sb.append(", filters=");
        sb.append(serviceKindIds);
        sb.append(')');
        return sb.toString();
    }
}
