package account.picker

import app.model.RelatedCustomer

/**
 * Carries the ArrayList<RelatedCustomer> type. Its b value is passed as the response type of the
 * related-customers request.
 */
class CustomerListTypeToken : m9.a_2<ArrayList<RelatedCustomer>>()
