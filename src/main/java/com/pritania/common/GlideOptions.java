package com.pritania.common;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options of GlideRequests (what Glide's annotation processor generates for the app module;
 * the app defines no GlideExtension, so it adds nothing to RequestOptions).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
