/*
 * Builds one GET request from a path and query parameters, runs it on a new thread with
 * HttpURLConnection, and reports the outcome through whichever of the three callbacks were set. A
 * Builder collects the path, parameters and callbacks, and build() turns them into a RestClient.
 * Each call to get() then starts its own thread. The network work happens off the main thread, and
 * every callback is posted through one Handler bound to the main looper, so callback code can
 * touch views.
 */
package com.uex.robot.core.net;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;
import com.uex.robot.core.net.callback.ISuccess;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * One request to the app's API. The request runs on its own thread and every callback is delivered on the main
 * thread: success with the body of a 200 answer, error with any other status, failure when no answer came.
 */
public class RestClient {

    /**
     * Created when the class loads and bound to the main looper, so posts from any worker thread
     * run on the main thread in the order they were posted.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final String url;
    /**
     * This is the very map given to the Builder, and it is read only when get() runs, so entries
     * changed before then are still sent.
     */
    private final Map<String, Object> params;
    private final ISuccess success;
    private final IFailure failure;
    private final IError error;

    private RestClient(Builder builder) {
        url = builder.url;
        params = builder.params;
        success = builder.success;
        failure = builder.failure;
        error = builder.error;
    }

    public static Builder create() {
        return new Builder();
    }

    public void get() {
        // The API's base address is a setting: the system property qiji.api, by default this machine.
        Uri.Builder uri = Uri.parse(System.getProperty("qiji.api", "http://127.0.0.1:8686") + url).buildUpon();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            uri.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        final String address = uri.build().toString();
        // A fresh thread is started per call. Nothing limits how many run at once or cancels one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    // Any status other than 200, including other 2xx codes, goes to the error
                    // path.
                    final int code = connection.getResponseCode();
                    // Only a 200 answer has its body read. For other codes the status message is
                    // used as the text instead, and it can be null.
                    final String body = code == 200 ? read(connection.getInputStream()) : connection.getResponseMessage();
                    // Both values are final and computed before posting, so the main thread only
                    // reads them.
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            // When the matching callback is missing, that outcome is dropped
                            // silently.
                            if (code == 200) {
                                if (success != null) {
                                    success.onSuccess(body);
                                }
                            } else if (error != null) {
                                error.onError(code, body);
                            }
                        }
                    });
                } catch (IOException e) {
                    // Every IOException ends here, whether from a bad address, a refused
                    // connection or a broken read. The failure callback gets no details.
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            if (failure != null) {
                                failure.onFailure();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Copies the stream in 8 KB chunks and decodes all the bytes as UTF-8, whatever charset the
     * server declares. The stream is closed only after a complete read; a read error skips the
     * close and propagates to get().
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    public static class Builder {
        private String url;
        /**
         * Starts as an empty map, so a request without params gets no query string. Passing null
         * to params() makes get() throw.
         */
        private Map<String, Object> params = new HashMap<>();
        private ISuccess success;
        private IFailure failure;
        private IError error;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder success(ISuccess success) {
            this.success = success;
            return this;
        }

        public Builder failure(IFailure failure) {
            this.failure = failure;
            return this;
        }

        public Builder error(IError error) {
            this.error = error;
            return this;
        }

        /**
         * Copies the references held now, so later builder calls do not change a client already
         * built.
         */
        public RestClient build() {
            return new RestClient(this);
        }
    }
}
