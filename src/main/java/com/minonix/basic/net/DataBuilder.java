/*
 * Supplies one shared, stateless ResultBuilder that turns a parsed JSON response into the
 * ResultSupport that HttpRequest hands on. It copies result and msg, then every top-level field
 * whose value is not JSON null, and finally the raw JSON text. A null response throws NetError
 * instead of building an empty result.
 */
package com.minonix.basic.net;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.error.NetError;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 把服务端返回的 {result, msg, data} 转为 ResultSupport
 */
public class DataBuilder {

    private static final HttpRequest.ResultBuilder<JSONObject> OBJECT_DATA_BUILDER =
            new HttpRequest.ResultBuilder<JSONObject>() {
                @Override
                protected ResultSupport buildResult(JSONObject response) throws NetError {
                    if (response == null) {
                        throw new NetError("response is null");
                    }
                    ResultSupport result = new ResultSupport();
                    // optInt falls back to -1 when result is absent or not numeric, so a reply
                    // without it never reads as 0.
                    result.setResult(response.optInt("result", -1));
                    result.setMsg(response.optString("msg"));
                    // Every top-level key is copied, result and msg included, so callers can read
                    // any field, such as data, by its own key.
                    for (Iterator<String> keys = response.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        Object value = response.opt(key);
                        // Keys whose value is JSON null get no model entry at all.
                        if (value != JSONObject.NULL) {
                            result.setModel(key, value);
                        }
                    }
                    result.setJson(response.toString());
                    return result;
                }
            };

    public static HttpRequest.ResultBuilder<JSONObject> getObjectDataBuilder() {
        return OBJECT_DATA_BUILDER;
    }
}
