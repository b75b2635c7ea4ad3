/*
 * Gson type token for reading a FinancialHistory response.
 */
package app.balance.history

import app.model.FinancialHistory
import com.google.gson.reflect.TypeToken

class HistoryTypeToken : TypeToken<FinancialHistory>()
