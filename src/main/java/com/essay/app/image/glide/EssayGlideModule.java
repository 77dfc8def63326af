package com.essay.app.image.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的Glide模块，Glide据此生成 GlideApp / GlideRequests / GlideRequest
 */
@GlideModule
public final class EssayGlideModule extends AppGlideModule {
}
