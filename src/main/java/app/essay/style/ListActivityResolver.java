/*
 * Maps a global mode number to the list activity to open.
 */
package app.essay.style;

import com.sy.am.ui.activity.my.ArticlesListActivity;
import com.sy.am.ui.activity.my.Data1ListActivity;

public class ListActivityResolver {
    /**
     * Shared static state read at each call, so setting it changes every later lookup.
     */
    public static int mode = 0;
    public static Class getTargetActivity() {
        Class targetClass = null;
        if (mode == 0) {
            targetClass = ArticlesListActivity.class;
        } else if (mode == 1) {
            targetClass = Data1ListActivity.class;
        } else if (mode == 2) {
            targetClass = Data1ListActivity.class;
        }
        // Modes 1 and 2 give the same activity; any other value returns null.
        return targetClass;
    }
}
