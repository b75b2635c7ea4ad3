/*
 * Two display modes named ListView and WeekView, with no data or behavior attached.
 */
package app.model;

public enum ViewType {
   ListView,
   WeekView
}
