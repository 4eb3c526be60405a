package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for com.zhy okhttputils, on OkHttp 3: get() builds an asynchronous GET whose callback
 * runs on the main thread; cancelTag(tag) cancels the calls that carry that tag.
 */
public class OkHttpUtils {
    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static class GetBuilder {
        private String url;
        private Map<String, String> params;
        private Object tag;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        /** Sent as the query. */
        public GetBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public GetBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestCall build() {
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    httpUrl.addQueryParameter(param.getKey(), param.getValue());
                }
            }
            return new RequestCall(new Request.Builder().url(httpUrl.build()).tag(tag).build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /**
         * Only onResponse or onError is called here, each with id 0; the library's execute also
         * calls the callback's onBefore first and onAfter once the answer is delivered.
         */
        public void execute(final StringCallback callback) {
            final OkHttpUtils utils = getInstance();
            utils.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    if (!call.isCanceled()) {
                        utils.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(call, e, 0);
                            }
                        });
                    }
                }

                @Override
                public void onResponse(final Call call, Response response) throws IOException {
                    final boolean valid = callback.validateReponse(response, 0);
                    final String body = response.body().string();
                    final int code = response.code();
                    utils.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (valid) {
                                callback.onResponse(body, 0);
                            } else {
                                callback.onError(call, new IOException("HTTP " + code), 0);
                            }
                        }
                    });
                }
            });
        }
    }
}
