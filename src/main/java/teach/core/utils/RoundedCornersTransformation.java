package teach.core.utils;

/**
 * Glide transformation that rounds the image's corners; the work is done by glide-transformations'
 * class of the same name. CornerType repeats that library's enum, value for value, so Kotlin
 * callers can name it through this class too.
 */
public class RoundedCornersTransformation extends jp.wasabeef.glide.transformations.RoundedCornersTransformation {

    public enum CornerType {
        ALL,
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT,
        TOP, BOTTOM, LEFT, RIGHT,
        OTHER_TOP_LEFT, OTHER_TOP_RIGHT, OTHER_BOTTOM_LEFT, OTHER_BOTTOM_RIGHT,
        DIAGONAL_FROM_TOP_LEFT, DIAGONAL_FROM_TOP_RIGHT
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        super(radius, margin,
                jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.valueOf(cornerType.name()));
    }
}
