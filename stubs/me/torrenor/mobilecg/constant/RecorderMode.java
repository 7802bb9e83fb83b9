// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.constant;

/**
 * What the recorder records for: a chat message or a share.
 */
public enum RecorderMode { NORMAL, SHARE }
