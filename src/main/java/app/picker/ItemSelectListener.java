/*
 * Callback that receives the chosen list position and value from a popup.
 */
package app.picker;

import app.base.framework.BasePopupWindow;

public interface ItemSelectListener<T> {
    void onItemSelected(BasePopupWindow popup, int position, T value);
}
