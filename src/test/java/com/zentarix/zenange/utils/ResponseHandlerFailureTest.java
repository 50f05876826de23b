/*
 * Drives onFailure directly on a stub of each handler, with no network involved, and counts toasts
 * through ShadowToast. Robolectric clears recorded toasts between tests, so each test's count
 * starts at zero.
 */
package com.zentarix.zenange.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zentarix.zenange.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The failure rule of both handlers: toast when no response came (status 0) or on 429, else log. */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerFailureTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Throwable error = new IOException("failed");

    @Test
    public void objectHandlerToastsOnlyWithoutResponseOrOn429() throws Exception {
        JsonObjectResponseHandler handler = new JsonObjectResponseHandler(ctx) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            }
        };
        // The cast selects the JSONObject overload of onFailure; status 0 with a null response
        // stands for a request that got no reply.
        handler.onFailure(0, null, error, (JSONObject) null);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(ctx.getString(R.string.network_error_msg), ShadowToast.getTextOfLatestToast());
        // 429 goes through the overload that takes a String body, so the rule is checked on both
        // overloads.
        handler.onFailure(429, null, "Too Many Requests", error);
        assertEquals(2, ShadowToast.shownToastCount());
        handler.onFailure(500, null, "Internal Server Error", error);
        // Neither a 500 with a text body nor a 400 with a JSON error body adds a toast, so the
        // count stays at two.
        handler.onFailure(400, null, error, new JSONObject("{\"error\":\"bad\"}"));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void arrayHandlerToastsOnlyWithoutResponse() throws Exception {
        JsonArrayResponseHandler handler = new JsonArrayResponseHandler(ctx) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
            }
        };
        handler.onFailure(0, null, error, (JSONArray) null);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(ctx.getString(R.string.network_error_msg), ShadowToast.getTextOfLatestToast());
        // A server error with an array body only logs, leaving the count at one.
        handler.onFailure(500, null, error, new JSONArray("[\"bad\"]"));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
