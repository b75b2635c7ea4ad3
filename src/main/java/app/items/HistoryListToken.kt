package app.items

import m9.a_2

// Carries the generic type of the membership history response list.
class HistoryListToken : a_2<ArrayList<app.model.MembershipHistory>>()
