// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.actions;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.torrenor.mobilecg.actions.interfaces.IFileSendManager;

/**
 * File upload stand-in: keeps the blocks it is asked to upload, per file name.
 */
public class FileSendManager implements IFileSendManager {
    private static final FileSendManager instance = new FileSendManager();
    private final Map<String, List<byte[]>> blocks = new HashMap<>();

    public static IFileSendManager getInstance_(Context context) {
        return instance;
    }

    @Override
    public synchronized void uploadFileBlock(String fileName, byte[] data, int len, boolean isFileEnd, int blockId) {
        List<byte[]> list = blocks.get(fileName);
        if (list == null) {
            blocks.put(fileName, list = new ArrayList<>());
        }
        list.add(Arrays.copyOf(data, len));
    }

    @Override
    public synchronized void removeFileBlock(String fileName) {
        blocks.remove(fileName);
    }

    /** The blocks kept for a file, or null. */
    public synchronized List<byte[]> getFileBlocks(String fileName) {
        return blocks.get(fileName);
    }
}
