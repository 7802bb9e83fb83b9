/*
 * Opens live show screens from a stored Context. Starting a show goes through
 * BackLiveVideoActivity.start with 5. Playing one builds the intent by hand with role 1 and the
 * room id. LiveVideoActivity is reported as the live show activity class.
 */
package me.torrenor.uisdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import me.torrenor.mobilecg.sdk.LiveShowUILogicHandler;
import me.torrenor.uisdk.activity.BackLiveVideoActivity;
import me.torrenor.uisdk.activity.LiveVideoActivity;

public class DefaultLiveShowUILogicHandler implements LiveShowUILogicHandler {
    private Context context;

    public DefaultLiveShowUILogicHandler(Context context) {
        this.context = context;
    }

    public void startLiveShow(String chatRoomId, int orientation) {
        BackLiveVideoActivity.start(context,5,chatRoomId,orientation);
    }

    public void playLiveShow(String chatRoomId) {
        Intent intent = new Intent(context, BackLiveVideoActivity.class);
        intent.putExtra("role",1);
        intent.putExtra("roomId", chatRoomId);
        // NEW_TASK is required when the Context is not an Activity, such as an application
        // context; without it startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public Class<? extends Activity> getLiveShowActivity() {
        return LiveVideoActivity.class;
    }
}
