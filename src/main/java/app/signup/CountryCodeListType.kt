/*
 * Lets Gson read a JSON array as a list of CountryCode despite generic erasure.
 */
package app.signup

import com.google.gson.reflect.TypeToken
import app.model.CountryCode

class CountryCodeListType : TypeToken<ArrayList<CountryCode>>() {
}
