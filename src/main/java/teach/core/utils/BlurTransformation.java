package teach.core.utils;

import android.content.Context;

/**
 * Glide transformation that blurs the image with glide-transformations' default radius and
 * sampling. The context is not needed for that.
 */
public class BlurTransformation extends jp.wasabeef.glide.transformations.BlurTransformation {

    public BlurTransformation(Context context) {
        super();
    }
}
