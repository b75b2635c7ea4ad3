package app.model;

public enum InvoiceType {
    /**
     * The constant is named pack because package is a reserved word in Java.
     */
    @j9.b_2("package")
    pack,
    @j9.b_2("invoice")
    invoice;
}
