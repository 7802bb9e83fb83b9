package me.torrenor.uisdk.activity;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * The live room as the host opens it (see DefaultLiveShowUILogicHandler); it is LiveVideoActivity
 * under its own name, with a start that opens this class.
 */
public class BackLiveVideoActivity extends LiveVideoActivity {

    /**
     * Only Application and Service contexts get NEW_TASK. An Activity starts the room in its own
     * task, and any other context is started without the flag.
     */
    public static void start(Context context, int role, String chatRoomId, int orientation) {
        Intent intent = new Intent(context, BackLiveVideoActivity.class);
        intent.putExtra("role", role);
        intent.putExtra("roomId", chatRoomId);
        intent.putExtra("orientation", orientation);
        // Same rule as LiveVideoActivity.start: a context with no task needs NEW_TASK.
        if (context instanceof Application || context instanceof Service) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
