package app.model

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps ArrayList<GymId> visible to Gson despite erasure.
 */
class VisitList : TypeToken<ArrayList<GymId>>()
