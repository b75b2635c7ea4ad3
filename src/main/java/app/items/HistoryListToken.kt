package app.items

import com.google.gson.reflect.TypeToken

// Carries the generic type of the membership history response list.
class HistoryListToken : TypeToken<ArrayList<app.model.MembershipHistory>>()
