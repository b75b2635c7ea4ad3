package app.model;

import j9.b_2;

/**
 * The annotation strings match the constant names exactly.
 */
public enum ItemType {
   @b_2("product")
   product,
   @b_2("membership")
   membership
}
