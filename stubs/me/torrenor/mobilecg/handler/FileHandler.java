// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler;

import android.content.Context;

import java.io.File;
import java.util.Locale;

import me.torrenor.mobilecg.handler.interfaces.IFileHandler;

/**
 * Cache directories under the app's cache dir, one per kind, made on first use.
 */
public class FileHandler implements IFileHandler {
    private static FileHandler instance;
    private final Context context;

    private FileHandler(Context context) {
        this.context = context;
    }

    public static synchronized IFileHandler getInstance_(Context context) {
        if (instance == null) {
            instance = new FileHandler(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public String getCacheDirByType(CacheDir type) {
        File dir = new File(context.getCacheDir(), type.name().toLowerCase(Locale.ROOT));
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
