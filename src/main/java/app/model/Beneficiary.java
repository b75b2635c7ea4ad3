package app.model;

import j9.b_2;

public enum Beneficiary {
    @b_2("self") self,
    @b_2("other") other,
    /**
     * The guest constant carries the tag "self&other", not its own name.
     */
    @b_2("self&other") guest;
}
