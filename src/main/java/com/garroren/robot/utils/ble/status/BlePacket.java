package com.garroren.robot.utils.ble.status;

/**
 * One message for the robot: a type and two text parts. BleProtocolClient turns it into frames
 * (see there for the layout). For the Wi-Fi config message (type 1) data is the SSID in Base64 and
 * payload is "v1#password#userId#".
 */
public class BlePacket {

    private int type;
    private String data = "";
    private String payload = "";

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
