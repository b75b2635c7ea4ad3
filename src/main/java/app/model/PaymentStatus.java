package app.model;

import j9.b_2;

/**
 * Each annotation string repeats its constant's name, so change both together.
 */
public enum PaymentStatus {
   @b_2("waiting")
   waiting,
   @b_2("confirming")
   confirming,
   @b_2("paid")
   paid
}
