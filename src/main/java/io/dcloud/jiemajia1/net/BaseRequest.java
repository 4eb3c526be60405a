/*
 * Base class for one-off GET requests. The constructor stores the context, url and parameters and
 * calls execute right away, so creating an anonymous subclass is what sends the request. A
 * response that ResponseCallback accepts goes to onSuccess as a string. A failure shows a short
 * network toast instead, and onSuccess is not called.
 */
package io.dcloud.jiemajia1.net;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;

import io.dcloud.jiemajia1.util.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;

public abstract class BaseRequest {
    private Context context;
    private String url;
    private HashMap<String, String> params;

    public BaseRequest(Context context, String url, HashMap<String, String> params) {
        this.context = context;
        this.url = url;
        this.params = params;
        // Calling execute again later sends the same request a second time.
        execute();
    }

    public abstract void onSuccess(String result);

    public void execute() {
        // A null or empty map sends the bare url; otherwise the entries are added as query
        // parameters. Both branches tag the call with this object.
        if (params != null && params.size() > 0) {
            OkHttpUtils.get()
                    .url(url)
                    .params(params)
                    .tag(this)
                    .build()
                    .execute(new ResponseCallback() {
                        public void handleResponse(String response, int id) {
                            onSuccess(response);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure the toast is the only feedback; the subclass gets no
                            // callback.
                            ToastUtil.show(context, "网络不给力..");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            handleResponse(response, id);
                        }

                    });

        } else {
            OkHttpUtils.get()
                    .url(url)
                    .tag(this)
                    .build()
                    .execute(new ResponseCallback() {
                        public void handleResponse(String response, int id) {
                            onSuccess(response);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.show(context, "网络不给力..");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            handleResponse(response, id);
                        }

                    });
        }


    }
}
