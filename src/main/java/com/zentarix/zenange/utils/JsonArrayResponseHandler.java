/*
 * Base callback for async-http requests that expect a JSON array body: a subclass must implement
 * onSuccess for the array, while this class logs start and finish and handles the three failure
 * overloads. The library calls onStart before the request and onFinish after it succeeds or fails.
 * The stored Context is used only to show a network-error toast, either when a JSON failure
 * carries no body and status 0, or when the raw-string failure has status 429.
 */
package com.zentarix.zenange.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.zentarix.zenange.R;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonArrayResponseHandler extends JsonHttpResponseHandler {
    Context context;

    public JsonArrayResponseHandler(Context ctx) {
        context = ctx;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.w("网络请求状态", "开始，请等待");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        Log.w("网络请求状态", "结束");
    }

    /**
     * Re-declared abstract so every subclass must handle the array result; the JSONObject and
     * String success overloads are not overridden here.
     */
    @Override
    public abstract void onSuccess(int statusCode, Header[] headers, JSONArray response);

    /**
     * Failure whose body parsed as a JSON object; a body is only logged, and a missing body
     * triggers the toast just for status 0.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        if (errorResponse != null) {
            Log.w("网络请求失败3---->", "状态码:" + statusCode + ","
                    + "返回的JsonObject:" + errorResponse.toString() + ","
                    + "返回的异常信息:" + throwable.toString());
        } else {
            Log.w("网络请求失败4---->", "状态码:" + statusCode + ","
                    + "返回的JsonObject:" + "null" + ","
                    + "返回的异常信息:" + throwable.toString());
            if (statusCode == 0) {
                Toast.makeText(context, R.string.network_error_msg, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Failure whose body was not parsed as JSON; responseString is not logged, and only status 429
     * shows the toast instead of a log line.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
        // if the statusCode is 429 which is too many requests,this will be handle
        if (statusCode != 429) {
            Log.w("网络请求失败5---->", "状态码" + statusCode + "," + "返回的异常信息:"
                    + throwable.toString());
        } else {
            Toast.makeText(context, R.string.network_error_msg,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Failure whose body parsed as a JSON array, handled the same way as the JSONObject overload.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONArray errorResponse) {
        if (errorResponse != null) {
            Log.w("网络请求失败1---->", "状态码:" + statusCode + 
                    ",返回的JsonObject:" + errorResponse.toString() + 
                    ",返回的异常信息:" + throwable.toString());
        } else {
            Log.w("网络请求失败2---->", "状态码:" + statusCode + 
                    ",返回的JsonObject:null" + 
                    ",返回的异常信息:" + throwable.toString());
            if (statusCode == 0) {
                Toast.makeText(context, R.string.network_error_msg,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

}
