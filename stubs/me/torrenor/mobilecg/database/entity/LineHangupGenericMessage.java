// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.database.entity;

/**
 * A line hang-up in a live room.
 */
public class LineHangupGenericMessage {
}
