package app.model

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps ArrayList<SimpleData> visible to Gson despite erasure.
 */
class VisitList : TypeToken<ArrayList<SimpleData>>()
