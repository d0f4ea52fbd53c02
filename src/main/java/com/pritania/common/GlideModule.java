package com.pritania.common;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@com.bumptech.glide.annotation.GlideModule
public class GlideModule extends AppGlideModule {

    //不解析清单中的 GlideModule
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    //图片默认缓存
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setMemoryCache(new LruResourceCache(16 * 1024 * 1024));  // 16M
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, ".sw", 240 * 1024 * 1024));
        else builder.setDiskCache (new InternalCacheDiskCacheFactory(context,".sw",240*1024*1024));
    }
}
