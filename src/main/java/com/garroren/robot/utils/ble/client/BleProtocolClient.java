package com.garroren.robot.utils.ble.client;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.garroren.library.util.LogUtils;
import com.garroren.robot.utils.ble.status.BlePacket;
import com.garroren.robot.utils.ble.status.StatusBits;
import com.garroren.robot.utils.device.info.DeviceStatus;
import com.garroren.robot.utils.device.info.VersionInfo;
import com.garroren.robot.utils.device.info.WifiInfo2;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Message protocol with the robot's Wi-Fi config service (BleUuids), over one GATT connection.
 *
 * <p>Every GATT write and every notification carries one frame:
 * <pre>
 *   byte 0   message type
 *   byte 1   flags: bit 0 set = more frames of this message follow
 *   byte 2   sequence number, counted per direction per frame (wraps after 255)
 *   byte 3   n = number of content bytes in this frame
 *   byte 4.. content (n bytes)
 * </pre>
 * A message's content is the content of its frames in order. A frame is at most the packet size
 * (setPacketSize; 20 until set, the default ATT MTU 23 less 3), frames are written one at a time,
 * each after the previous write was confirmed.
 *
 * <p>App to robot: type 1 Wi-Fi config, content = [data length, 2 bytes big-endian][data UTF-8]
 * [payload UTF-8] of the BlePacket.
 * <br>Robot to app: type 2 device status = [status bits, see StatusBits][SSID UTF-8];
 * type 3 Wi-Fi scan result = per network [rssi, signed][channel][SSID length][SSID UTF-8];
 * type 4 version = [major][minor]; type 5 custom data = any bytes; type 6 error = [error code].
 */
public class BleProtocolClient {

    public static final int TYPE_CONFIG = 1;
    public static final int TYPE_DEVICE_STATUS = 2;
    public static final int TYPE_WIFI_LIST = 3;
    public static final int TYPE_VERSION = 4;
    public static final int TYPE_CUSTOM_DATA = 5;
    public static final int TYPE_ERROR = 6;

    /**
     * Error code given to onError when a received frame could not be read.
     */
    public static final int ERROR_BAD_FRAME = -1;

    private static final int HEADER_LENGTH = 4;
    private static final int FLAG_MORE = 0x01;
    private static final int MAX_FRAME_CONTENT = 255;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final BluetoothGatt gatt;
    private final BluetoothGattCharacteristic writeChar;
    private final BluetoothGattCharacteristic notifyChar;
    private final BleCallback callback;

    private int packetSize = 20;
    private final LinkedList<byte[]> frameQueue = new LinkedList<>();
    private byte[] currentFrame;
    private int sendSequence;

    private final ByteArrayOutputStream receiveBuffer = new ByteArrayOutputStream();
    private int receiveType = -1;

    private volatile boolean closed;

    public BleProtocolClient(BluetoothGatt gatt, BluetoothGattCharacteristic writeChar,
                             BluetoothGattCharacteristic notifyChar, BleCallback callback) {
        this.gatt = gatt;
        this.writeChar = writeChar;
        this.notifyChar = notifyChar;
        this.callback = callback;
    }

    /**
     * Largest frame in bytes, header included (the negotiated MTU less 3).
     */
    public synchronized void setPacketSize(int packetSize) {
        this.packetSize = packetSize;
    }

    /**
     * Queues the packet's frames; writing starts at once unless a write is still pending.
     */
    public synchronized void send(BlePacket packet) {
        if (closed) {
            return;
        }
        byte[] content = encode(packet);
        int chunk = Math.min(MAX_FRAME_CONTENT, packetSize - HEADER_LENGTH);
        int offset = 0;
        do {
            int n = Math.min(chunk, content.length - offset);
            boolean more = offset + n < content.length;
            byte[] frame = new byte[HEADER_LENGTH + n];
            frame[0] = (byte) packet.getType();
            frame[1] = (byte) (more ? FLAG_MORE : 0);
            frame[2] = (byte) sendSequence;
            frame[3] = (byte) n;
            System.arraycopy(content, offset, frame, HEADER_LENGTH, n);
            sendSequence = (sendSequence + 1) & 0xFF;
            frameQueue.add(frame);
            offset += n;
        } while (offset < content.length);
        if (currentFrame == null) {
            writeNext();
        }
    }

    private byte[] encode(BlePacket packet) {
        byte[] data = packet.getData() == null ? new byte[0] : packet.getData().getBytes(UTF8);
        byte[] payload = packet.getPayload() == null ? new byte[0] : packet.getPayload().getBytes(UTF8);
        byte[] content = new byte[2 + data.length + payload.length];
        content[0] = (byte) (data.length >> 8);
        content[1] = (byte) data.length;
        System.arraycopy(data, 0, content, 2, data.length);
        System.arraycopy(payload, 0, content, 2 + data.length, payload.length);
        return content;
    }

    private void writeNext() {
        currentFrame = frameQueue.poll();
        if (currentFrame == null) {
            return;
        }
        writeChar.setValue(currentFrame);
        writeChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        if (!gatt.writeCharacteristic(writeChar)) {
            LogUtils.debugTooth("写入蓝牙数据失败");
            writeFailed(BluetoothGatt.GATT_FAILURE);
        }
    }

    /**
     * A failed write drops the rest of the queue; the message is reported as not posted.
     */
    private void writeFailed(int status) {
        byte[] frame = currentFrame;
        currentFrame = null;
        frameQueue.clear();
        if (frame != null && (frame[0] & 0xFF) == TYPE_CONFIG) {
            callback.onConfigPosted(this, status);
        }
    }

    /**
     * To be called from BluetoothGattCallback.onCharacteristicWrite.
     */
    public synchronized void onWriteResult(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (closed || currentFrame == null || !writeChar.getUuid().equals(characteristic.getUuid())) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            writeFailed(status);
            return;
        }
        byte[] frame = currentFrame;
        boolean lastFrame = (frame[1] & FLAG_MORE) == 0;
        if (lastFrame && (frame[0] & 0xFF) == TYPE_CONFIG) {
            callback.onConfigPosted(this, BluetoothGatt.GATT_SUCCESS);
        }
        writeNext();
    }

    /**
     * To be called from BluetoothGattCallback.onCharacteristicChanged.
     */
    public synchronized void onNotify(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (closed || !notifyChar.getUuid().equals(characteristic.getUuid())) {
            return;
        }
        byte[] frame = characteristic.getValue();
        if (frame == null || frame.length < HEADER_LENGTH
                || frame.length < HEADER_LENGTH + (frame[3] & 0xFF)) {
            receiveBuffer.reset();
            receiveType = -1;
            callback.onError(this, ERROR_BAD_FRAME);
            return;
        }
        int type = frame[0] & 0xFF;
        int sequence = frame[2] & 0xFF;
        // A frame of another type means the previous message was cut off; its part is dropped.
        if (receiveType != type) {
            receiveBuffer.reset();
            receiveType = type;
        }
        receiveBuffer.write(frame, HEADER_LENGTH, frame[3] & 0xFF);
        if ((frame[1] & FLAG_MORE) != 0) {
            return;
        }
        byte[] message = receiveBuffer.toByteArray();
        receiveBuffer.reset();
        receiveType = -1;
        dispatch(type, sequence, message);
    }

    private void dispatch(int type, int sequence, byte[] message) {
        if (callback.onReceive(this, BluetoothGatt.GATT_SUCCESS, sequence, message)) {
            return;
        }
        switch (type) {
            case TYPE_DEVICE_STATUS:
                if (message.length < 1) {
                    callback.onDeviceStatus(this, BluetoothGatt.GATT_FAILURE, null);
                } else {
                    StatusBits.StatusFlags flags = new StatusBits.StatusFlags(message[0] & 0xFF);
                    String ssid = new String(message, 1, message.length - 1, UTF8);
                    callback.onDeviceStatus(this, BluetoothGatt.GATT_SUCCESS, new DeviceStatus(flags, ssid));
                }
                break;
            case TYPE_WIFI_LIST:
                List<WifiInfo2> list = parseWifiList(message);
                if (list == null) {
                    callback.onScanResult(this, BluetoothGatt.GATT_FAILURE, new ArrayList<WifiInfo2>());
                } else {
                    callback.onScanResult(this, BluetoothGatt.GATT_SUCCESS, list);
                }
                break;
            case TYPE_VERSION:
                if (message.length < 2) {
                    callback.onVersion(this, BluetoothGatt.GATT_FAILURE, null);
                } else {
                    VersionInfo versionInfo = new VersionInfo();
                    versionInfo.setVersion(message[0] & 0xFF, message[1] & 0xFF);
                    callback.onVersion(this, BluetoothGatt.GATT_SUCCESS, versionInfo);
                }
                break;
            case TYPE_CUSTOM_DATA:
                callback.onCustomData(this, BluetoothGatt.GATT_SUCCESS, message);
                break;
            case TYPE_ERROR:
                callback.onError(this, message.length > 0 ? message[0] & 0xFF : ERROR_BAD_FRAME);
                break;
            default:
                LogUtils.debugTooth("未知的蓝牙消息类型：" + type);
                break;
        }
    }

    /**
     * Returns null when an entry runs past the end of the message.
     */
    private List<WifiInfo2> parseWifiList(byte[] message) {
        List<WifiInfo2> list = new ArrayList<>();
        int offset = 0;
        while (offset < message.length) {
            if (offset + 3 > message.length) {
                return null;
            }
            int rssi = message[offset];
            int channel = message[offset + 1] & 0xFF;
            int ssidLength = message[offset + 2] & 0xFF;
            offset += 3;
            if (offset + ssidLength > message.length) {
                return null;
            }
            WifiInfo2 info = new WifiInfo2();
            info.setRssi(rssi);
            info.setChannel(channel);
            info.setSsid(new String(message, offset, ssidLength, UTF8));
            list.add(info);
            offset += ssidLength;
        }
        return list;
    }

    /**
     * Turns notifications of the notify characteristic off in the local stack.
     */
    public void disableNotification() {
        gatt.setCharacteristicNotification(notifyChar, false);
    }

    /**
     * Stops the client: queued frames are dropped and later GATT events are ignored. The GATT
     * connection itself stays with its owner.
     */
    public synchronized void close() {
        closed = true;
        frameQueue.clear();
        currentFrame = null;
        receiveBuffer.reset();
        receiveType = -1;
    }
}
