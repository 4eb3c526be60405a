/*
 * Records the HTTP status code of each response and also accepts a 400 response, so its body
 * reaches onResponse instead of onError.
 */
package io.dcloud.jiemajia1.net;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Response;

public abstract class ResponseCallback extends StringCallback {
	protected int statusCode;

	@Override
	public boolean validateReponse(Response response, int id) {
		statusCode = response.code();
		return super.validateReponse(response, id) || statusCode == 400;
	}
}
