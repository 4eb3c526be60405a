/*
 * Checks how the app handles server answers: the applicants count summed from the data, an empty
 * answer leaving that count blank, an unreachable server showing the network toast, and which HTTP
 * codes ResponseCallback.validateReponse accepts.
 */
package io.dcloud.jiemajia1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import example.loan.ApiServer;

import io.dcloud.jiemajia1.net.ApiUrls;
import io.dcloud.jiemajia1.net.ResponseCallback;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NetworkTest extends AppTestBase {

    @Test
    public void homeShowsTodaysApplicantsCountedByTheServer() throws Exception {
        JsonObject data = ApiServer.load();
        for (JsonElement platform : data.getAsJsonArray("platforms")) {
            // Seven for each of the four platforms, so the expected text says 28.
            platform.getAsJsonObject().addProperty("applicantsToday", 7);
        }
        startServer(data);
        TextView applicants = launch().findViewById(R.id.shen_q_num);
        idleUntil(() -> applicants.length() > 0);
        assertEquals("今日已有28人申请", applicants.getText().toString());
    }

    @Test
    public void emptyApplicantsAnswerLeavesTheCountBlank() throws Exception {
        AtomicBoolean answered = new AtomicBoolean();
        // A separate HttpServer on a free loopback port answers every path with 200; the length -1
        // means no body is sent.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            answered.set(true);
        });
        empty.start();
        String emptyServer = "http://127.0.0.1:" + empty.getAddress().getPort();
        // Only dailyApplyNumUrl is moved here, after startServer has already pointed it at
        // ApiServer; every other request still goes to ApiServer.
        ApiUrls.dailyApplyNumUrl = ApiUrls.dailyApplyNumUrl.replaceFirst("^http://[^/]+", emptyServer);
        TextView applicants = launch().findViewById(R.id.shen_q_num);
        idleUntil(answered::get);
        // Ten more idle rounds after the answer give its handler time to run, so a blank text
        // really means nothing was set.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        empty.stop(0);
        assertEquals(0, applicants.length());
    }

    @Test
    public void unreachableServerShowsTheNetworkToast() throws Exception {
        // Stopping the server before launch makes the launcher's requests fail.
        server.stop();
        launch();
        idleUntil(() -> "网络不给力..".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void badRequestAnswersStillCountAsResponsesButServerErrorsDoNot() {
        // Both callbacks are empty because only validateReponse is under test.
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        };
        // 200 and 400 are accepted and 500 rejected, so a 4xx answer counts as a response and not
        // an error.
        assertTrue(callback.validateReponse(response(200), 0));
        assertTrue(callback.validateReponse(response(400), 0));
        assertFalse(callback.validateReponse(response(500), 0));
    }

    /**
     * Response.Builder requires a request, a protocol, a code and a message before build()
     * succeeds, so all four are set.
     */
    private static Response response(int code) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("").build();
    }
}
