package app.model;

import j9.b_2;

/**
 * Four payment modes. Each annotation string equals its constant's name.
 */
public enum PaymentMethod {
   @b_2("prepayment")
   prepayment,
   @b_2("installment")
   installment,
   @b_2("subscribe")
   subscribe,
   @b_2("postpay")
   postpay
}
