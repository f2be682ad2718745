/*
 * WebChromeClient that takes over JavaScript alert, confirm and before-unload dialogs and console
 * messages by returning true, so WebView shows none of its default dialogs and treats each console
 * message as handled. The logger comes from the given service context's chunkedLogger.
 */
package com.umeng.pro;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Swallows JavaScript dialogs and console messages, consulting the logger for each.
 */
public class LoggingWebChromeClient extends WebChromeClient {

    public final ChunkedLogger logger;

    public LoggingWebChromeClient(AdServiceContext sdk) {
        this.logger = sdk.chunkedLogger;
    }

    /**
     * Returning true means the client owns the dialog and WebView does not show its own alert.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        if (logger.isLoggingEnabled()) {
        }

        return true;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {

        if (logger.isLoggingEnabled()) {
        }

        return true;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

        String sourceId = consoleMessage.sourceId();
        int lineNo = consoleMessage.lineNumber();
        String message = consoleMessage.message();

        if (logger.isLoggingEnabled()) {
        }

        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (logger.isLoggingEnabled()) {
        }

        return true;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if (logger.isLoggingEnabled()) {
        }
    }
}
