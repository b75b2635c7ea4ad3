/*
 * Gson type token that keeps ArrayList<ServiceKinds>'s element type at runtime.
 */
package app.callbacks

import app.model.ServiceKinds
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ServiceKindsTypeToken : TypeToken<ArrayList<ServiceKinds>>()
