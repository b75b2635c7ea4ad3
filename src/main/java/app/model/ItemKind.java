package app.model;

import j9.b_2;

public enum ItemKind {
    @b_2("service") service,
    /**
     * Tagged "package". The word package is a Java keyword and cannot be a constant name.
     */
    @b_2("package") segment;
}
