/*
 * Gives Gson the full generic type ArrayList<Locker> for parsing locker lists.
 */
package locker

import com.google.gson.reflect.TypeToken
import app.model.Locker

class LockerListTypeToken : TypeToken<ArrayList<Locker>>()
