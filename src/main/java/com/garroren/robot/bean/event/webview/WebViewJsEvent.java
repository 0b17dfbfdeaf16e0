package com.garroren.robot.bean.event.webview;

/**
 * Asks the web page to run the JavaScript function methodName with params as its one string
 * argument.
 */
public class WebViewJsEvent {

    private String methodName;
    private String params;

    public String getMethodName() {
        return methodName;
    }

    public String getParams() {
        return params;
    }
}
