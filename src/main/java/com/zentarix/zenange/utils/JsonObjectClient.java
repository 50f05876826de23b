package com.zentarix.zenange.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.zentarix.zenange.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class JsonObjectClient {
    private static final String BASE_URL = "http://";
    /**
     * One static client, so its timeouts and any cancellation affect every caller.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    static {
        // Both connect and response timeouts come from Config.TIMEOUT, 10000 ms.
        client.setConnectTimeout(Config.TIMEOUT);
        client.setTimeout(Config.TIMEOUT);
    }

    public static void get(Context ctx, String url, RequestParams params, JsonObjectResponseHandler jsonObjectResponseHandler) {
        if (NetworkHelper.isNetworkConnected(ctx)) {
            // The request runs asynchronously, so the log lines below run at once, before any
            // response.
            client.get(ctx, getAbsoluteUrl(url), params, jsonObjectResponseHandler);
            if(params!=null) {
                Log.w("上传的数据", params.toString());
            }
            Log.w("上传的网址",getAbsoluteUrl(url));
        } else {
            Toast.makeText(ctx, R.string.network_error_msg2, Toast.LENGTH_SHORT).show();
        }
    }

    public static void post(Context ctx, String url, RequestParams params, JsonObjectResponseHandler jsonObjectResponseHandler) {
        if (NetworkHelper.isNetworkConnected(ctx)) {
            client.post(ctx, getAbsoluteUrl(url), params, jsonObjectResponseHandler);
            if(params!=null) {
                Log.w("上传的数据", params.toString());
            }
            Log.w("上传的网址",getAbsoluteUrl(url));
        } else {
            Toast.makeText(ctx, R.string.network_error_msg2, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * url and the handler are not used: every request started with this context is cancelled,
     * interrupting running ones.
     */
    public static void cancel(Context ctx, String url, JsonObjectResponseHandler jsonObjectResponseHandler) {
        client.cancelRequests(ctx, true);
    }

    private static String getAbsoluteUrl(String relativeUrl) {
        return BASE_URL + relativeUrl;
    }


}
