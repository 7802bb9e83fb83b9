// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.events;

/**
 * The live show has stopped.
 */
public class LiveStopEvent {
}
