/*
 * Gson type token that also describes a FinancialHistory response.
 */
package app.balance.history

import app.model.FinancialHistory
import com.google.gson.reflect.TypeToken

class OperationTypeToken : TypeToken<FinancialHistory>()
