/*
 * Captures the generic type ArrayList<Membership> so Gson can deserialize membership lists.
 */
package app.membership

import app.model.Membership
import com.google.gson.reflect.TypeToken

class MembershipListTypeHolder: TypeToken<ArrayList<Membership>>()
