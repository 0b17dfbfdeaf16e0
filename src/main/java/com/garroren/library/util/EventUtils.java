package com.garroren.library.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EventUtils {
    /**
     * 上报一个自定义事件
     *
     * @param id      事件id
     * @param values  内含事件的属性及值
     */
    public static void reportEvent(Context context, String id, Map<String, String> values,
                                   int number) {
        // Every overload ends here. The shorter forms pass 1 as number.
        com.umeng.analytics.MobclickAgent.onEventValue(context, id, values, number);
    }

    /**
     * 上报一个自定义事件
     *
     * @param id      事件id
     * @param values  内含事件的属性及值
     */
    public static void reportEvent(Context context, String id, Map<String, String> values) {
        reportEvent(context, id, values, 1);
    }

    /**
     * 简单事件，只带一个属性
     * @param key  事件的属性
     * @param value  属性对应的值
     */
    public static void reportEvent(Context context, String id, String key, String value) {
        // A one-entry map. HashMap accepts a null key or value, so either is passed on as given.
        Map<String, String> values = new HashMap<String, String>();
        values.put(key, value);
        reportEvent(context, id, values);
    }
}
