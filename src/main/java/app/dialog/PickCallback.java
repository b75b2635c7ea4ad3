/*
 * Receives the item tapped in ItemPickerDialog, as a plain Object.
 */
package app.dialog;

public interface PickCallback {
    void onPicked(Object obj);
}
