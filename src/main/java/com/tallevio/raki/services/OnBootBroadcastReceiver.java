/*
 * On broadcast, starts the push messaging service by explicit class.
 */
package com.tallevio.raki.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnBootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent("com.tallevio.raki.services.MyFirebaseMessagingService");
        // The explicit class is what picks the service to start.
        i.setClass(context, MyFirebaseMessagingService.class);
        context.startService(i);
    }
}
