// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.events;

/**
 * The anchor's live video has started.
 */
public class StartLiveVideoEvent {
}
