/*
 * Immutable album row for AlbumDialog: the cover image path, the display name, the remark text,
 * and whether the row is drawn as selected.
 */
package app.ui.dialog;

/**
 * 相册条目：封面路径、名称、数量说明、是否选中
 */
public final class AlbumInfo {

    public final String icon;
    public final String name;
    public final String remark;
    public final boolean select;

    public AlbumInfo(String icon, String name, String remark, boolean select) {
        this.icon = icon;
        this.name = name;
        this.remark = remark;
        this.select = select;
    }
}
