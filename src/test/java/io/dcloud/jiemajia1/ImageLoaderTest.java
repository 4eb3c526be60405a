/*
 * Checks ImageLoader's circle loading under native graphics. Grid and list images load from
 * ApiServer and are cropped. A cached address is shown at once with no request. After onLowMemory,
 * the same address shows the placeholder first and is fetched again. A second test checks
 * CircleCropTransformation's result on a plain bitmap.
 */
package io.dcloud.jiemajia1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import io.dcloud.jiemajia1.activity.MainActivity1;
import io.dcloud.jiemajia1.net.ApiUrls;
import io.dcloud.jiemajia1.util.CircleCropTransformation;
import io.dcloud.jiemajia1.util.ImageLoader;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Native graphics, so that drawn pixels can be read. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest extends AppTestBase {
    /** The placeholder's colour. */
    private static final int SHOP_BG = 0xFFEEEEEE;

    /**
     * Counts a drawable as the loaded image only if it is a bitmap wider than 40 px. The
     * placeholder is also a BitmapDrawable, so it must stay 40 px wide or less for this check to
     * tell the two apart.
     */
    private static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable && drawable.getIntrinsicWidth() > 40 ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Test
    public void imagesShowThePlaceholderThenTheCroppedBitmapAndLowMemoryEmptiesTheCache() throws Exception {
        MainActivity1 activity = launch();
        GridView grid = activity.findViewById(R.id.gridiew);
        ViewGroup list = activity.findViewById(R.id.recylcleView);
        idleUntil(() -> grid.getChildCount() == 8 && shown(grid.getChildAt(0).findViewById(R.id.grid_iv)) != null
                && list.getChildCount() == 4 && shown(list.getChildAt(1).findViewById(R.id.home_iv)) != null);
        assertEquals(64, shown(grid.getChildAt(0).findViewById(R.id.grid_iv)).getHeight());
        // Row 1's logo is shown there alone; the hot strip shows the first row's too.
        Bitmap logo = shown(list.getChildAt(1).findViewById(R.id.home_iv));
        assertEquals(80, logo.getWidth());
        assertEquals(80, logo.getHeight());
        // In an 80 px square, pixel (2, 2) lies outside the circle, so zero alpha there shows the
        // crop happened.
        assertEquals(0, Color.alpha(logo.getPixel(2, 2)));

        String url = ApiUrls.bannerUrl.replace("/api/banner/page/1", "/img/logo2.png");
        // Counted before the cached load, so the final check proves only the load after
        // onLowMemory reached the server.
        int fetched = Collections.frequency(server.requests, "/img/logo2.png");
        ImageView cached = new ImageView(activity);
        ImageLoader.loadCircleUrlImage(activity, url, cached);
        // Bitmap does not override equals, so this checks that the very same object came from the
        // cache.
        assertEquals(logo, shown(cached));

        activity.onLowMemory();
        ImageView again = new ImageView(activity);
        ImageLoader.loadCircleUrlImage(activity, url, again);
        // Pixel (0, 0) is the placeholder colour, showing the cache was emptied and the load had
        // to wait for the server.
        assertEquals(SHOP_BG, ((BitmapDrawable) again.getDrawable()).getBitmap().getPixel(0, 0));
        idleUntil(() -> shown(again) != null);
        assertEquals(80, shown(again).getWidth());
        assertEquals(fetched + 1, Collections.frequency(server.requests, "/img/logo2.png"));
    }

    @Test
    public void circleCropMakesACentredSquareWithTransparentCorners() {
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        // A 400 by 300 red source is expected back as a 300 px square, red at its centre (150,
        // 150) and not red near the corner at (2, 2).
        Bitmap circle = new CircleCropTransformation(RuntimeEnvironment.getApplication()).a(source, 400, 300);
        assertEquals(300, circle.getWidth());
        assertEquals(300, circle.getHeight());
        assertEquals(Color.RED, circle.getPixel(150, 150));
        assertNotEquals(Color.RED, circle.getPixel(2, 2));
    }
}
