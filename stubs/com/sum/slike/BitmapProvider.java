// Stand-in for SuperLike's bitmap provider: SuperLikeLayout takes a Provider; the stand-in layout
// draws nothing, so the provider the Builder makes supplies no bitmaps.
package com.sum.slike;

import android.content.Context;

public class BitmapProvider {

    public interface Provider {
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Provider build() {
            return new Provider() {
            };
        }
    }
}
