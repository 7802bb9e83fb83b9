// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.actions.interfaces;

/**
 * Start-up checks.
 */
public interface IInitializeAction {
    void checkEmoji();
}
