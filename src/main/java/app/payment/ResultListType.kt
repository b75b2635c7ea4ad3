/*
 * Captures the generic type ArrayList<CustomerOrder> so Gson can deserialize that list.
 */
package app.payment

import com.google.gson.reflect.TypeToken
import app.model.CustomerOrder
import java.util.ArrayList

class ResultListType : TypeToken<ArrayList<CustomerOrder>>()
