/*
 * Gson type token for ArrayList<ChainSection>, the same type as ItemList.
 */
package app.model

import com.google.gson.reflect.TypeToken

class SubItemList : TypeToken<ArrayList<ChainSection>>()
