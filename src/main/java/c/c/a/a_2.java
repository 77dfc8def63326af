package c.c.a;

import android.content.Context;

import app.image.ImageRequestManager;

import c.c.a.q.p;
import c.c.a.q.q;

/**
 * desc   : 加载器工场类
 */
public final class a_2 implements p.b_2 {

    @Override
    public l_2 a(c_2 loader, c.c.a.q.l_2 lifecycle, q treeNode, Context context) {
        return new ImageRequestManager(loader, lifecycle, treeNode, context);
    }
}
