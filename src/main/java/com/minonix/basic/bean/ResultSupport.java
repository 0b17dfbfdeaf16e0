package com.minonix.basic.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务端返回结果 {result, msg, data}；data 等节点按名称存放，取出的是 JSONObject / JSONArray 等原始值
 */
public class ResultSupport {

    private int result;
    private String msg;
    private Map<String, Object> models = new HashMap<String, Object>();
    private String json;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * @param key 节点名，如 "data"
     * @return 该节点的值（JSONObject、JSONArray、String ...），没有该节点时为 null
     */
    public Object getModel(String key) {
        return models.get(key);
    }

    public void setModel(String key, Object model) {
        models.put(key, model);
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * 返回服务端的完整 JSON
     */
    @Override
    public String toString() {
        return json;
    }
}
