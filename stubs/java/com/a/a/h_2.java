/*
 * A request reads the memory cache first; otherwise it shows the placeholder and decodes on the
 * two-thread loader, then posts back to deliver. deliver drops a result when destroyed, when it is
 * null, or when a newer request replaced it for that view, and holds it until onStart while
 * stopped.
 */
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.a.a.d.b.a.c;
import com.a.a.d.d.a.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Stand-in for the image loader's request manager (obfuscated com.a.a.h_2): a(url) or
 * a(resource) starts a request; its image view shows the placeholder at once, then the bitmap,
 * loaded and transformed off the main thread and kept in a memory cache that a() empties.
 * It follows its activity's lifecycle: results wait while stopped and are dropped once destroyed.
 */
public class h_2 implements com.a.a.e.a.Listener {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Bitmap> memoryCache = new HashMap<>();
    private final Map<ImageView, Request> latestRequest = new WeakHashMap<>();
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean started;
    private boolean destroyed;

    public h_2(Context context, com.a.a.e.a lifecycle) {
        this.context = context;
        lifecycle.addListener(this);
    }

    public Request a(String url) {
        return new Request(url);
    }

    public Request a(Integer resource) {
        return new Request(resource);
    }

    /** Empties the memory cache. */
    public void a() {
        memoryCache.clear();
    }

    @Override
    public void onStart() {
        started = true;
        for (Runnable delivery : new ArrayList<>(waiting)) {
            delivery.run();
        }
        waiting.clear();
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        waiting.clear();
    }

    public class Request {
        private final Object model;
        private int placeholder;
        private d[] transformations = new d[0];

        Request(Object model) {
            this.model = model;
        }

        public Request a(int placeholderResource) {
            this.placeholder = placeholderResource;
            return this;
        }

        public Request a(d[] transformations) {
            this.transformations = transformations;
            return this;
        }

        public void a(final ImageView view) {
            latestRequest.put(view, this);
            final String key = key();
            Bitmap cached = memoryCache.get(key);
            if (cached != null) {
                view.setImageBitmap(cached);
                return;
            }
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
            final int width = view.getWidth();
            final int height = view.getHeight();
            LOADER.execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = transform(load(), width, height);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(view, key, bitmap);
                        }
                    });
                }
            });
        }

        /**
         * The key is the model and the transformation names only, without the target size, so
         * views of any size reuse one cached bitmap; the real loader's cache key includes the
         * size.
         */
        private String key() {
            StringBuilder key = new StringBuilder(String.valueOf(model));
            for (d transformation : transformations) {
                key.append('|').append(transformation.a());
            }
            return key.toString();
        }

        private Bitmap load() {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            if (model instanceof Integer) {
                return BitmapFactory.decodeResource(context.getResources(), (Integer) model, options);
            }
            try (Response response = HTTP.newCall(new okhttp3.Request.Builder().url((String) model).build()).execute()) {
                byte[] bytes = response.body().bytes();
                return response.isSuccessful() ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options) : null;
            } catch (Exception e) {
                // No image: the placeholder stays.
                return null;
            }
        }

        private Bitmap transform(Bitmap bitmap, int width, int height) {
            for (d transformation : transformations) {
                if (bitmap == null) {
                    return null;
                }
                Bitmap result = transformation.a(bitmap, width > 0 ? width : bitmap.getWidth(),
                        height > 0 ? height : bitmap.getHeight());
                if (result != bitmap) {
                    c.a(context).b(bitmap);
                }
                bitmap = result;
            }
            return bitmap;
        }

        private void deliver(final ImageView view, final String key, final Bitmap bitmap) {
            if (destroyed || bitmap == null || latestRequest.get(view) != this) {
                return;
            }
            if (!started) {
                waiting.add(new Runnable() {
                    @Override
                    public void run() {
                        deliver(view, key, bitmap);
                    }
                });
                return;
            }
            memoryCache.put(key, bitmap);
            view.setImageBitmap(bitmap);
        }
    }
}
