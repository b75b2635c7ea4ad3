/*
 * Gson type token that keeps ArrayList<RelatedCustomer> readable at runtime.
 */
package app.model

import com.google.gson.reflect.TypeToken

class OrderList : TypeToken<ArrayList<RelatedCustomer>>()
