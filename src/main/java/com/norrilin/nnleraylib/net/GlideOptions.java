package com.norrilin.nnleraylib.net;

import com.bumptech.glide.request.RequestOptions;

/**
 * {@link GlideRequests} 保存的请求选项类型。
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
