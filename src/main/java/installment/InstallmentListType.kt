/*
 * Gson type token for a list of installment plans.
 */
package installment

import app.model.MembershipPriceInstallment
import com.google.gson.reflect.TypeToken

class InstallmentListType: TypeToken<ArrayList<MembershipPriceInstallment>>()
