/*
 * Runs JsonObjectClient and both response handlers against a real HttpServer on a free loopback
 * port, which records every request it sees as method, URI and body. Each test starts a request,
 * then polls with await until a handler writes received or cancelled, idling Robolectric's main
 * looper on each round so queued callbacks run. The /slow path holds its reply on a latch so a
 * request can be cancelled in flight. Swapping the shadow ConnectivityManager's active network
 * makes the device look offline.
 */
package com.zentarix.zenange.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.sun.net.httpserver.HttpServer;
import com.zentarix.zenange.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Requests through JsonObjectClient and loopj to a small server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class JsonObjectClientTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Server threads append and the test thread reads, so a copy-on-write list and volatile fields
     * let both sides see current values.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile String reply = "{\"word\":\"hello\"}";
    private volatile Object received;
    private volatile boolean cancelled;
    /**
     * Keeps /slow requests blocked until counted down; stopServer counts it down as well, so a
     * blocked server thread is released before shutdown.
     */
    private final CountDownLatch slow = new CountDownLatch(1);
    private HttpServer server;
    private String host;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into host below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // GET bodies are empty, so their record ends in a space, e.g. "GET /translate?q=hello
            // ".
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            if (exchange.getRequestURI().getPath().equals("/slow")) {
                try {
                    slow.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        host = "127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        slow.countDown();
        server.stop(0);
    }

    /**
     * Each call returns a new handler, but both callbacks write the shared fields, so it does not
     * matter which instance a callback reaches.
     */
    private JsonObjectResponseHandler handler() {
        return new JsonObjectResponseHandler(ctx) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                received = response;
            }

            @Override
            public void onCancel() {
                cancelled = true;
            }
        };
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, about ten seconds. Robolectric runs posted tasks
     * only when told, so each round idles the main looper; the final assert fails the test if the
     * condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void getSendsQueryAndHandsObjectToOnSuccess() throws Exception {
        RequestParams params = new RequestParams();
        params.put("q", "hello");
        JsonObjectClient.get(ctx, host + "/translate", params, handler());
        await(() -> received != null);
        assertEquals("GET /translate?q=hello ", requests.get(0));
        assertEquals("hello", ((JSONObject) received).getString("word"));
    }

    @Test
    public void postSendsParamsAsFormBody() throws Exception {
        RequestParams params = new RequestParams();
        params.put("q", "hello");
        JsonObjectClient.post(ctx, host + "/translate", params, handler());
        await(() -> received != null);
        assertEquals("POST /translate q=hello", requests.get(0));
        assertEquals("hello", ((JSONObject) received).getString("word"));
    }

    @Test
    public void cancelStopsPendingRequestAndSendsNothing() throws Exception {
        JsonObjectClient.get(ctx, host + "/slow", null, handler());
        // Waiting until the server has logged the request makes the cancel hit a request already
        // in flight.
        await(() -> !requests.isEmpty());
        JsonObjectClient.cancel(ctx, host + "/slow", handler());
        await(() -> cancelled);
        // Releasing the reply, then waiting and idling, gives a late response the chance to reach
        // onSuccess. received must stay null, and the server must have seen only the one request.
        slow.countDown();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(received);
        assertEquals(List.of("GET /slow "), requests);
    }

    @Test
    public void offlineGetSendsNothingAndToasts() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes isNetworkConnected return false; the earlier value is kept
        // so it can be restored.
        shadowOf(cm).setActiveNetworkInfo(null);
        JsonObjectClient.get(ctx, host + "/offline", null, handler());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ctx.getString(R.string.network_error_msg2), ShadowToast.getTextOfLatestToast());
        assertNull(received);

        // Back online, the next request is the first one the server sees.
        shadowOf(cm).setActiveNetworkInfo(online);
        JsonObjectClient.get(ctx, host + "/online", null, handler());
        await(() -> received != null);
        assertEquals("GET /online ", requests.get(0));
    }

    @Test
    public void arrayHandlerGetsArrayReply() throws Exception {
        // The server reads reply on each request, so setting it before the call makes it answer
        // with a JSON array.
        reply = "[\"a\",\"b\"]";
        new AsyncHttpClient().get("http://" + host + "/list", new JsonArrayResponseHandler(ctx) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                received = response;
            }
        });
        await(() -> received != null);
        assertEquals("b", ((JSONArray) received).getString(1));
    }
}
