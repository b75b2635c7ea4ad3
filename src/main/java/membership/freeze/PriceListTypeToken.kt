/*
 * Captures the ArrayList<MembershipFreezePrice> type so Gson can deserialize a price list.
 */
package membership.freeze

import app.model.MembershipFreezePrice
import com.google.gson.reflect.TypeToken

class PriceListTypeToken: TypeToken<ArrayList<MembershipFreezePrice>>() {
}
