/*
 * Holds a selected index, starting at -1, and a fill color.
 */
package app.ui.common;

public final class SelectionState extends pa.b_2 {
    public int selectedIndex = -1;
    public int fillColor = -16777216;
}
