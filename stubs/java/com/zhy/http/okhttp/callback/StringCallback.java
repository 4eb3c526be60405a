package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for com.zhy okhttputils' StringCallback: a response that validateReponse accepts
 * reaches onResponse as text; any other response, or a failed call, reaches onError. Both run on
 * the main thread.
 */
public abstract class StringCallback {

    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
