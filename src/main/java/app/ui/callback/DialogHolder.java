/*
 * Holds a reference to its DialogActivity and declares no members beyond that field.
 */
package app.ui.callback;

import com.common.base.SettingItem;

import com.sy.am.ui.activity.DialogActivity;

public final class DialogHolder implements SettingItem.Holder {
    public final DialogActivity dialog;
    public DialogHolder(DialogActivity activity) { dialog = activity;}
}
