// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.events;

/**
 * The line video has started.
 */
public class LineVideoStartEvent {
}
