// Stand-in for PushManager of the Getui push SDK (com.igexin.sdk): no push server; messages are handed in by the host.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Keeps the app's push service and intent service. There is no push connection: the host hands a
 * client id or a transmit message to deliverClientId / deliverTransmitMessage, which start the
 * registered GTIntentService with it, as the push connection would.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Service> pushServiceClass;
    private Class<? extends GTIntentService> intentServiceClass;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the push service class and starts that service.
     */
    public void initialize(Context context, Class<? extends Service> serviceClass) {
        pushServiceClass = serviceClass;
        context.startService(new Intent(context, serviceClass));
    }

    /**
     * Keeps the service that receives client ids and messages.
     */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentServiceClass = serviceClass;
    }

    /**
     * Accepts the receipt of a message. Without a push connection it goes nowhere; false when push
     * is not set up.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return pushServiceClass != null && intentServiceClass != null && taskId != null && messageId != null;
    }

    /**
     * Hands a client id to the registered intent service (onReceiveClientId).
     */
    public void deliverClientId(Context context, String clientId) {
        this.clientId = clientId;
        if (intentServiceClass == null) {
            return;
        }
        Intent intent = new Intent(context, intentServiceClass)
                .setAction(GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId);
        context.startService(intent);
    }

    /**
     * Hands a transmit message to the registered intent service (onReceiveMessageData), for the
     * client id given last.
     */
    public void deliverTransmitMessage(Context context, String taskId, String messageId, byte[] payload) {
        if (intentServiceClass == null) {
            return;
        }
        GTTransmitMessage message = new GTTransmitMessage(null, taskId, messageId,
                context.getPackageName(), clientId, payload);
        Intent intent = new Intent(context, intentServiceClass)
                .setAction(GTIntentService.ACTION_MESSAGE_DATA)
                .putExtra(GTIntentService.EXTRA_MESSAGE, message);
        context.startService(intent);
    }
}
