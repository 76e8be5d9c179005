// Stand-in for wendu.webviewjavascriptbridge.WVJBWebView (github wendux/WebViewJavascriptBridge, JitPack only, not
// served): a WebView whose callHandler asks the page's JS bridge for an answer. The page answers through
//   window.WebViewJavascriptBridge._handle(handlerName, data)   (returns the reply: an object, a string, ...)
// which the stand-in runs with evaluateJavascript; the reply comes back as JSON and is delivered to the callback on
// the main thread (a JS object as org.json.JSONObject, an array as JSONArray). No reply (no bridge, no handler):
// the callback is not called, as with the real bridge.
// Under Robolectric a WebView runs no JS, so a test sets the page's reply with setTestReply(handler, reply).
package wendu.webviewjavascriptbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Map;

public class WVJBWebView extends WebView {

    public interface WVJBResponseCallback<T> {
        void onResult(T data);
    }

    private static final Map<String, Object> testReplies = new HashMap<>();

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void callHandler(String handlerName, Object data, final WVJBResponseCallback<T> callback) {
        final Object testReply;
        synchronized (testReplies) {
            testReply = testReplies.get(handlerName);
        }
        if (testReply != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(testReply, callback);
                }
            });
            return;
        }
        String script = "JSON.stringify(window.WebViewJavascriptBridge._handle("
                + JSONObject.quote(handlerName) + "," + toJs(data) + "))";
        evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                try {
                    Object reply = value == null ? null : new JSONTokener(value).nextValue();
                    // The script returns JSON.stringify's text, which evaluateJavascript hands back JSON-encoded.
                    if (reply instanceof String) {
                        reply = new JSONTokener((String) reply).nextValue();
                    }
                    deliver(reply, callback);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(Object reply, WVJBResponseCallback<T> callback) {
        if (reply == null || reply == JSONObject.NULL || callback == null) {
            return;
        }
        callback.onResult((T) reply);
    }

    private static String toJs(Object data) {
        if (data == null) {
            return "null";
        }
        if (data instanceof String) {
            return JSONObject.quote((String) data);
        }
        return data.toString();
    }

    // ---- test-only ----

    /**
     * The reply the page gives to handlerName (org.json.JSONObject for an object), for JS-less runs; null removes it.
     */
    public static void setTestReply(String handlerName, Object reply) {
        synchronized (testReplies) {
            if (reply == null) {
                testReplies.remove(handlerName);
            } else {
                testReplies.put(handlerName, reply);
            }
        }
    }
}
