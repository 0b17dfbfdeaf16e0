package com.garroren.robot.bean.minonix;

import java.util.List;
import java.util.Map;

/**
 * Answer of adding a favourite: one map per added item, whose first value is the new favourite id.
 */
public class MapGsonBean {

    private List<Map<String, String>> list;

    public List<Map<String, String>> getList() {
        return list;
    }
}
