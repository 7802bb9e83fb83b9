// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler.interfaces;

/**
 * The core's file places.
 */
public interface IFileHandler {
    /** Kinds of cache directory. */
    enum CacheDir { AUDIO }

    /** The directory's path, ending with a separator. */
    String getCacheDirByType(CacheDir type);
}
