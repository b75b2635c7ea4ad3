/*
 * Enumerates the value kinds an OfferDataDocumentField can hold in its type field.
 */
package app.model;

public enum OfferDataDocumentFieldType {
    string,
    date,
    number,
    boolean_
}
