// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Image picker stand-in: finishes at once, handing back as "all_path" the paths the host queued.
 */
public class ImageChooseActivity extends Activity {
    private static String[] pendingPaths;

    /** Host side: the paths the next pick returns. */
    public static void setPendingPaths(String... paths) {
        pendingPaths = paths;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] paths = pendingPaths;
        pendingPaths = null;
        if (paths != null && paths.length > 0) {
            setResult(RESULT_OK, new Intent().putExtra("all_path", paths));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
