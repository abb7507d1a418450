package com.caltetec.ruiHuaOA.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Asynchronous GET and form POST; the results arrive on the main thread, an HTTP error status as a failure. */
public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private final List<Call> mCalls = new ArrayList<>();

    public interface OnReusltListener {
        void onFailure(Call call, IOException e);

        void onSucces(Call call, String response);
    }

    public static OkHttpUtils newInstance(Context context) {
        return new OkHttpUtils();
    }

    public void getAsyncData(String url, OnReusltListener listener) {
        enqueue(new Request.Builder().url(url).get().build(), listener);
    }

    public void postAsnycData(Map<String, String> params, String url, OnReusltListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null) form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), listener);
    }

    /** Cancels the requests of this instance whose callbacks have not run yet; those callbacks are dropped. */
    public void cannclehttp() {
        synchronized (mCalls) {
            for (Call c : mCalls) c.cancel();
            mCalls.clear();
        }
    }

    private void enqueue(Request request, final OnReusltListener listener) {
        Call call = CLIENT.newCall(request);
        synchronized (mCalls) {
            mCalls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                if (call.isCanceled() || listener == null) {
                    finished(call);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        finished(call);
                        if (!call.isCanceled()) listener.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                final String body;
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + response.message());
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                if (call.isCanceled() || listener == null) {
                    finished(call);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        finished(call);
                        if (!call.isCanceled()) listener.onSucces(call, body);
                    }
                });
            }
        });
    }

    private void finished(Call call) {
        synchronized (mCalls) {
            mCalls.remove(call);
        }
    }
}
