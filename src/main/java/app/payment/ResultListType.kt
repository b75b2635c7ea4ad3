package app.payment

import m9.a_2
import app.model.CustomerOrder
import java.util.ArrayList

/**
 * Subclass fixing the type argument ArrayList<CustomerOrder>.
 */
class ResultListType : a_2<ArrayList<CustomerOrder>>()
