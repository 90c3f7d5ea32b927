/*
 * A Glide Key whose updateDiskCacheKey adds no bytes to the disk cache digest.
 */
package com.norrilin.nnleraylib.view;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class GlideSignedKey implements Key{

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
