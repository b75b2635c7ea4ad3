/*
 * Subclasses Gson's TypeToken so ArrayList<BankLoan> keeps its element type when deserialized.
 */
package app.evmetro

import app.model.BankLoan
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class BankLoanListType : TypeToken<ArrayList<BankLoan>>()
