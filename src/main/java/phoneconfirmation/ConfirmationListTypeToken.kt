/*
 * Subclassing keeps ArrayList<RelatedCustomer> at runtime for Gson list parsing.
 */
package phoneconfirmation

import app.model.RelatedCustomer
import com.google.gson.reflect.TypeToken

class ConfirmationListTypeToken : TypeToken<ArrayList<RelatedCustomer>>() {

}
