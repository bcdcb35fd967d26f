// Stand-in for Getui's PushManager (not served): no push server is reached. The client id is made
// once per process, tags are only remembered, and deliver(..) hands a message to the registered
// intent service as the Getui server would.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final String clientId = UUID.randomUUID().toString().replace("-", "");
    private Class<? extends GTIntentService> intentService;
    private Tag[] tags;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the app's push service.
     */
    public void initialize(Context context, Class<? extends Service> pushService) {
        context.startService(new Intent(context, pushService));
    }

    /**
     * The service that receives each message from then on.
     */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    public String getClientid(Context context) {
        return clientId;
    }

    /**
     * Binds the tags to this client. Returns 0, the code for accepted.
     */
    public int setTag(Context context, Tag[] tags, String sn) {
        this.tags = tags;
        return 0;
    }

    public Tag[] getTags() {
        return tags;
    }

    /**
     * Delivers a pass-through message: starts the registered intent service with the payload.
     * Does nothing while no intent service is registered.
     */
    public void deliver(Context context, byte[] payload) {
        if (intentService != null) {
            context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
        }
    }
}
