/*
 * Holds one favourite request item, filled through setters; it declares no getters, and
 * ResourceManager.addCollection sends a list of these items.
 */
package com.minonix.sdk.resource.bean;

/**
 * 收藏请求项：cid 专辑 id，rid 资源 id（0 表示整张专辑），rdb 资源来源
 */
public class CollectionResourceReq {

    private int cid;
    private int rid;
    private String rdb;

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setRdb(String rdb) {
        this.rdb = rdb;
    }
}
