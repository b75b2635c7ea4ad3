/*
 * Gson type token for ArrayList<RelatedCustomer>, letting the related-customers response parse as
 * that generic list.
 */
package account.picker

import app.model.RelatedCustomer

import com.google.gson.reflect.TypeToken
class CustomerListTypeToken : TypeToken<ArrayList<RelatedCustomer>>()
