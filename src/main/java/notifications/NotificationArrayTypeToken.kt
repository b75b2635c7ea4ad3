/*
 * Lets Gson deserialize a JSON array into ArrayList<Notification2> without losing the element
 * type.
 */
package notifications

import app.model.Notification2
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class NotificationArrayTypeToken : TypeToken<ArrayList<Notification2>>()
