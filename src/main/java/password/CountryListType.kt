/*
 * Gson type token for reading a RestorePasswordResult from JSON.
 */
package password

import com.google.gson.reflect.TypeToken
import app.model.RestorePasswordResult

class CountryListType : TypeToken<RestorePasswordResult>()
