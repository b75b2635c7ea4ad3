/*
 * Callback interface that receives a single int value.
 */
package app.ui.common;

public interface IntListener {
    void onValue(int i);
}
