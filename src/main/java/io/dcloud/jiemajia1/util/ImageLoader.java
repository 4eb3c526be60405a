/*
 * Three static helpers load an image into an ImageView through the same e_2 chain with the
 * drawable placeholderRes. loadResourceImage and loadCircleUrlImage also add a
 * CircleCropTransformation, and loadUrlImage leaves the image uncropped.
 */
package io.dcloud.jiemajia1.util;

import android.content.Context;
import android.widget.ImageView;

import com.a.a.e_2;

import io.dcloud.jiemajia1.R;

public class ImageLoader {

    private static int placeholderRes = R.drawable.shop_bg;

    public static void loadResourceImage(Context context, Integer resource, ImageView imageView) {
        e_2.b(context).a(resource).a(placeholderRes).a(new com.a.a.d.d.a.d[]{new CircleCropTransformation(context)}).a(imageView);
    }

    public static void loadUrlImage(Context context, String url, ImageView imageView) {
        e_2.b(context).a(url).a(placeholderRes).a(imageView);
    }

    public static void loadCircleUrlImage(Context context, String url, ImageView imageView) {
        e_2.b(context).a(url).a(placeholderRes).a(new com.a.a.d.d.a.d[]{new CircleCropTransformation(context)}).a(imageView);
    }
}
