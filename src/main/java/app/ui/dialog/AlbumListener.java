/*
 * Callback from AlbumDialog after it dismisses, carrying the clicked row's position and item.
 */
package app.ui.dialog;

import com.common.base.SettingItem;

/**
 * AlbumDialog 的回调：位置 0 是“所有图片”
 */
public interface AlbumListener {

    void onSelected(SettingItem dialog, int position, AlbumInfo item);
}
