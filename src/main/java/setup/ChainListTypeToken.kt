/*
 * Subclassing TypeToken keeps the ArrayList-of-Chain generic type available to Gson at runtime.
 */
package setup

import app.model.Chain
import com.google.gson.reflect.TypeToken

class ChainListTypeToken : TypeToken<ArrayList<Chain>>()
