// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The message service the live room starts; the stand-in only exists.
 */
public class MessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
