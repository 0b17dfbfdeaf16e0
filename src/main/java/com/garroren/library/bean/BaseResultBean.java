package com.garroren.library.bean;

/**
 * Envelope every app-server reply shares: {"result": int, "msg": string, ...}. result 0 means
 * success. Subclasses add their own data field.
 */
public class BaseResultBean {

    private int result;
    private String msg;
    /**
     * Sent only with paged lists: the number of items on this page, and whether it is the last
     * page. A reply without them is no list, and counts as a page that has data and is not the
     * last one (BasePresenter.BaseSubscriber then passes it on to onSuccess).
     * Boxed, so an absent value stays null even when Gson builds the bean without a constructor.
     */
    private Integer listSize;
    private Boolean lastPage;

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
     * @return the page's item count, or -1 when the reply is no list
     */
    public int getListSize() {
        return listSize == null ? -1 : listSize;
    }

    public boolean isLastPage() {
        return lastPage != null && lastPage;
    }

    @Override
    public String toString() {
        return "BaseResultBean{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", listSize=" + listSize +
                ", lastPage=" + lastPage +
                '}';
    }
}
