package com.garroren.robot.bean.minonix;

/**
 * Envelope of answers from the Minonix platform that arrive as raw JSON: result 0 is success, msg
 * the message. No caller reads them; subclasses add their data.
 */
public class MinonixResultBean {

    private int result;
    private String msg;
}
