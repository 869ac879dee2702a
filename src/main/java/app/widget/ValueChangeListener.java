/*
 * Callback interface with one method that receives an integer value.
 */
package app.widget;

public interface ValueChangeListener {
    void onValueChanged(int val);
}
