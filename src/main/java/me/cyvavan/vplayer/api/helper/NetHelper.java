/*
 * Static helpers that send HTTP requests with the HttpRequest library. Each request asks for gzip
 * and decompresses it, and when a Context is given it sends a user agent built from the app's
 * version code. getResponse is the core GET path: getStringResponse and getIntResponse wrap it and
 * turn failures into an empty string or 0, while getStringResponseThrowException lets them
 * propagate. getResponse also round-trips a request id through the PREF_HTTP shared preferences:
 * the stored value goes out in the HEADER_KEY header, and the server's reply value replaces it for
 * the next call. getHashResponse returns the body plus a filtered header string, and postResponse
 * sends a form and reads only the status code.
 */
package me.cyvavan.vplayer.api.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import me.cyvavan.utils.AndroidContextUtils;
import com.github.kevinsawicki.http.HttpRequest;
import com.github.kevinsawicki.http.HttpRequest.HttpRequestException;
import com.yixia.zi.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NetHelper {

    public static final String PREF_HTTP = "pref_http";
    /**
     * Response header names that getHashResponse copies into its header string; matching is an
     * exact, case-sensitive equals on the header key.
     */
    private static ArrayList headerNames = new ArrayList();
    public final static String HEADER_KEY = "Video-Request-Id";

    static {
        headerNames.add("Set-Cookie");
        headerNames.add("User-Agent");
    }

    /**
     * Request using post method
     */
    public static void postResponse(Context context, String url, Map headers, Map params) {
        HttpRequest request = HttpRequest.post(url).acceptGzipEncoding().uncompress(true);
        if (context != null) {
            request.header("User-Agent", "VPlayer/" + AndroidContextUtils.getVersionCode(context));
        }
        if (headers != null) {
            request.headers(headers);
        }
        if (params != null) {
            request.form(params);
        }
        // Asking for the status code is what sends the request; the body is never read and nothing
        // is returned.
        request.code();
    }

    /**
     * Request using get method
     */
    public static String getResponse(Context context, String url, Map headers) {
        /*
         * The request id is kept in shared preferences and sent with every request
         */
        String requestId = null;
        SharedPreferences pref = null;
        if (context != null) {
            pref = context.getSharedPreferences(PREF_HTTP, Context.MODE_PRIVATE);
            // The empty default means a first call, with nothing stored yet, sends an empty id
            // header.
            requestId = pref.getString(HEADER_KEY, "");
        }
        HttpRequest request = HttpRequest.get(url).acceptGzipEncoding().uncompress(true);
        if (context != null) {
            request.userAgent("VPlayer/" + AndroidContextUtils.getVersionCode(context));
        }
        if (headers != null) {
            request.headers(headers);
        }
        /* add request id header */
        request.header(HEADER_KEY, String.valueOf(requestId));

        if (pref != null) {
            // Reading a response header makes the request run, so the id header must be set before
            // this line; the value saved here is sent by the next call.
            pref.edit().putString(HEADER_KEY, request.getConnection().getHeaderField(HEADER_KEY)).commit();
        }
        return request.body();
    }

    public static Map getHashResponse(Context context, String url) {
        HttpRequest request = HttpRequest.get(url).acceptGzipEncoding().uncompress(true).readTimeout(5000);

        if (context != null) {
            request.userAgent("VPlayer/" + AndroidContextUtils.getVersionCode(context));
        } else {
            request.userAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/534.24 (KHTML, like Gecko) Chrome/11.0.696.34 Safari/534.24");
        }
        Map headers = request.headers();
        StringBuilder header = null;
        if (headers != null) {
            header = new StringBuilder();
            Set<Map.Entry<?, List<String>>> s = headers.entrySet();
            for (Map.Entry<?, List<String>> en : s) {
                if (en.getKey() != null && headerNames.contains(en.getKey())) {
                    List<String> vs = en.getValue();
                    header.append((String) en.getKey()).append(":");
                    // Several values of one header are joined with no separator, e.g. Set-Cookie
                    // values a=1 and b=2 give "Set-Cookie:a=1b=2\r\n".
                    for (String v : vs) {
                        header.append(v);
                    }
                    header.append("\r\n");
                }
            }
        }
        Map result = new HashMap();
        // If reading the body runs out of memory, the error is swallowed and the map comes back
        // without the entries that were not yet put.
        try {
            result.put("body", request.body());
            result.put("header", header.toString());
        } catch (OutOfMemoryError e) {
        }
        return result;
    }

    public static int getIntResponse(Context context, String url) {
        int result = 0;
        try {
            String sResult = getStringResponse(context, url);
            // An empty reply gives 0; a non-numeric one such as "abc" fails to parse and is
            // logged, which also gives 0.
            if (!TextUtils.isEmpty(sResult)) {
                result = Integer.parseInt(sResult);
            }
        } catch (Exception e) {
            Log.e("getIntResponse#" + url, e);
        }
        return result;
    }

    public static String getStringResponse(Context context, String url) {
        return getStringResponse(context, url, null);
    }

    public static String getStringResponse(Context context, String url, Map headers) {
        String result = "";
        try {
            // Only HttpRequestException and NullPointerException are turned into an empty string;
            // other runtime errors still reach the caller.
            return getResponse(context, url, headers);
        } catch (HttpRequestException e) {
        } catch (NullPointerException e) {
        }
        return result;
    }

    /**
     * @see #getResponse(Context, String, Map)
     */
    public static String getStringResponseThrowException(Context context, String url, Map headers) {
        return getResponse(context, url, headers);
    }
}
