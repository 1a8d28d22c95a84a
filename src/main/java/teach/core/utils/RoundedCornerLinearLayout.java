/*
 * A LinearLayout that draws itself and its children into an offscreen bitmap, draws a corner mask
 * over that bitmap using the clearing transfer mode held in maskPaint, and then copies the result
 * onto the real canvas. The mask is an alpha-only bitmap that createMask builds from the canvas
 * size and a corner radius fixed at construction. It is cached in maskBitmap and reused until the
 * canvas size changes.
 */
package teach.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

public class RoundedCornerLinearLayout extends LinearLayout {
    /**
     * Corner radius in dp; init converts it to pixels once, so at a display density of 2.0 it
     * becomes 8 px.
     */
    private static final float CORNER_RADIUS = 4.0f;

    private float cornerRadius;
    private Paint paint;
    private Paint maskPaint;
    private Bitmap maskBitmap;

    public RoundedCornerLinearLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundedCornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundedCornerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS, context.getResources().getDisplayMetrics());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // A LinearLayout is marked as not drawing by default, and clearing that flag makes the
        // framework call this view's draw() override.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // Рисуем содержимое компонента на скрытом холсте
        Bitmap offscreenBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        super.draw(offscreenCanvas);

        // Рисуем маску со скругленными углами на скрытом холсте
        if (maskBitmap == null || maskBitmap.getWidth() != canvas.getWidth()
                || maskBitmap.getHeight() != canvas.getHeight()) {
            // The mask is built from the canvas size and rebuilt whenever that size changes.
            maskBitmap = createMask(canvas.getWidth(), canvas.getHeight());
        }
        offscreenCanvas.drawBitmap(maskBitmap, 0f, 0f, maskPaint);

        // Рисуем скрытый холст на основном холсте
        canvas.drawBitmap(offscreenBitmap, 0f, 0f, paint);
    }

    private Bitmap createMask(int width, int height) {
        // The whole mask is first filled opaque, then the rounded rectangle is cleared, which
        // leaves alpha only in the four corner areas outside the arcs.
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(0f, 0f, width, height, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(new RectF(0f, 0f, width, height), cornerRadius, cornerRadius, paint);

        return mask;
    }
}
