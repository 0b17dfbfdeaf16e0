package com.garroren.library.bean.event;

/**
 * Posted by WXPayEntryActivity once a third-party payment has answered: payType "2" is WeChat,
 * and resultCode is "200" on success, "100" when denied or cancelled, "300" otherwise.
 */
public class ThridPayResultEvent {

    private String payType;
    private String resultCode;

    public ThridPayResultEvent(String payType, String resultCode) {
        this.payType = payType;
        this.resultCode = resultCode;
    }
}
