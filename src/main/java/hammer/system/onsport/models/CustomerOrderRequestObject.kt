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
    @field:b_2("packages") val packages: OrderPackage? = null,
    @field:b_2("addPackage") val addPackage: OrderAddPackage? = null,
    @field:b_2("rentedLocker") val rentedLocker: LockerOrder? = null,
    @field:b_2("services") val services: ArrayList<OrderService>? = null,
    @field:b_2("basket") val basket: OrderBasket? = null,
)
