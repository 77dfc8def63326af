package c.c.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.essay.app.image.glide.GlideRequests;

/**
 * desc   : 加载器工场类
 */
public final class a_2 implements RequestManagerRetriever.RequestManagerFactory {

    @Override
    public RequestManager build(Glide loader, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return new GlideRequests(loader, lifecycle, treeNode, context);
    }
}
