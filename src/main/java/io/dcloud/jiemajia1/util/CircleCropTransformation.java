/*
 * Crops an image to a circle. The transform override passes the pool and the source bitmap to
 * cropToCircle, so the result's size follows the source and ignores outWidth and outHeight.
 */
package io.dcloud.jiemajia1.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public class CircleCropTransformation extends com.a.a.d.d.a.d {
    public CircleCropTransformation(Context context) {
        super(context);
    }

    /**
     * Takes the centered square of side min(width, height), then paints a circle of radius size/2
     * from it. For example, a 300×200 source gives a square from x=50, y=0 and a 200×200 result.
     * It uses pool.a's bitmap and creates a new ARGB_8888 one when that is null.
     */
    private static Bitmap cropToCircle(com.a.a.d.b.a.c pool, Bitmap source) {
        if (source == null) {
            return null;
        } else {
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
            Bitmap result = pool.a(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2.0F;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }
    }

    @Override
    protected Bitmap a(com.a.a.d.b.a.c pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropToCircle(pool, toTransform);
    }

    /**
     * Returns the class name, which is the same for every instance and context.
     */
    @Override
    public String a() {
        return this.getClass().getName();
    }
}
