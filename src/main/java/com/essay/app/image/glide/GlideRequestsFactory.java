/*
 * Makes GlideRequests objects as the RequestManager instances a RequestManagerRetriever creates
 * when given this factory.
 */
package com.essay.app.image.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * desc   : 加载器工场类
 */
public final class GlideRequestsFactory implements RequestManagerRetriever.RequestManagerFactory {

    @Override
    public RequestManager build(Glide loader, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Passes all four arguments through unchanged, so the new GlideRequests is bound to the
        // given lifecycle and tree node.
        return new GlideRequests(loader, lifecycle, treeNode, context);
    }
}
