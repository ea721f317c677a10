/*
 * Creates a WebView with JavaScript enabled, caching disabled and no overscroll effect, then
 * attaches the page-load and console clients with the given handlers. It loads a URL extended with
 * common request parameters. The parameters come from serializing a fresh ApiRequestCommon with
 * Gson and appending each top-level JSON field as key=value. PageLoadClient later calls back
 * through getOnSuccess and getOnError and sets pageLoaded.
 */
package web.client;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.miravia.aiasst.data.api.request.ApiRequestCommon;
import com.miravia.aiasst.webview.ErrorHandler;
import com.miravia.aiasst.webview.ProgressHandler;
import com.miravia.aiasst.webview.SuccessHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;

import kotlin.Unit;

import kotlin.text.StringsKt;

import app.ui.util.NavigationUtilsKt;

@SuppressLint({"ViewConstructor", "SetJavaScriptEnabled", "JavascriptInterface"})
public final class ParamWebView extends WebView {
    public final Function2<ParamWebView, LoadError, Unit> onError;
    public final Function1<ParamWebView, Unit> onSuccess;
    // Set to true by PageLoadClient when a page finishes without a recorded error.
    public boolean pageLoaded;

    public ParamWebView(FragmentActivity activity, String url, ProgressHandler progressCallback, ErrorHandler onError, SuccessHandler onSuccess) {
        super(activity);
        this.onError = onError;
        this.onSuccess = onSuccess;
        //禁止过度滚动效果
        this.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        //设置支持JavaScript
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // 禁用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        setWebViewClient(new PageLoadClient(this));
        setWebChromeClient(new ConsoleChromeClient(progressCallback, this));

        String resultUrl = url;
        NavigationUtilsKt.logMessage("WebView：" + url);
        // A null or blank URL gets no parameters and is loaded unchanged, except that null becomes
        // an empty string.
        if (url == null || StringsKt.isBlank(url)) {
            resultUrl = url != null ? resultUrl : "";
        } else {
            StringBuilder paramsUrlBuilder = new StringBuilder(url);
            //判断请求地址是否已经存在其他参数
            paramsUrlBuilder.append(StringsKt.contains(url, "?", false) ? "&" : "?");
            ApiRequestCommon basicRequest = new ApiRequestCommon();
            String requestJson = NavigationUtilsKt.getFastGson().toJson(basicRequest);
            JsonElement jsonElement = JsonParser.parseString(requestJson);
            JsonElement value;
            for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
                value = entry.getValue();
                // getAsString throws for a field whose value is not a JSON primitive.
                paramsUrlBuilder.append(entry.getKey()).append("=").append(value.getAsString()).append("&");
            }
            //去掉末尾多余的 ? 和 &
            resultUrl = StringsKt.trimEnd(StringsKt.trimEnd(paramsUrlBuilder, '?'), '&').toString();
        }
        //加载需要显示的网页
        this.loadUrl(resultUrl);
    }

    public final Function2<ParamWebView, LoadError, Unit> getOnError() {
        return onError;
    }

    public final Function1<ParamWebView, Unit> getOnSuccess() {
        return onSuccess;
    }

    // Carries the WebView error code recorded by PageLoadClient to the error handler.
    public static final class LoadError {
        public final int errorCode;

        public LoadError(int errorCode) {
            this.errorCode = errorCode;
        }
    }
}
