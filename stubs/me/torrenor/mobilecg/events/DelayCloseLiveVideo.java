// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.events;

/**
 * Asks the live room to close after a short delay.
 */
public class DelayCloseLiveVideo {
}
