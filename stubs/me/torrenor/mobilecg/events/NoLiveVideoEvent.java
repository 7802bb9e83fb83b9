// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.events;

/**
 * The room has no live video.
 */
public class NoLiveVideoEvent {
}
