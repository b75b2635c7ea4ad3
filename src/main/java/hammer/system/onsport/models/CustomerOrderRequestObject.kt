package hammer.system.onsport.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.model.LockerOrder
import app.model.OrderAddPackage
import app.model.OrderBasket
import app.model.OrderPackage
import app.model.OrderService

/**
 * Every part defaults to null, so an order can carry any subset of them.
 */
@Keep
data class CustomerOrderRequestObject(
    @field:SerializedName("packages") val packages: OrderPackage? = null,
    @field:SerializedName("addPackage") val addPackage: OrderAddPackage? = null,
    @field:SerializedName("rentedLocker") val rentedLocker: LockerOrder? = null,
    @field:SerializedName("services") val services: ArrayList<OrderService>? = null,
    @field:SerializedName("basket") val basket: OrderBasket? = null,
) {
    /**
     * The form Java callers use: the five parts, then the mask of the parts left at their default
     * and a marker, both unused because every default is null.
     */
    constructor(
        packages: OrderPackage?,
        addPackage: OrderAddPackage?,
        rentedLocker: LockerOrder?,
        services: ArrayList<OrderService>?,
        basket: OrderBasket?,
        defaultsMask: Int,
        marker: Any?,
    ) : this(packages, addPackage, rentedLocker, services, basket)
}
