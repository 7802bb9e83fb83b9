// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.actions.interfaces;

/**
 * Uploads files block by block.
 */
public interface IFileSendManager {
    void uploadFileBlock(String fileName, byte[] data, int len, boolean isFileEnd, int blockId);

    void removeFileBlock(String fileName);
}
