// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.constant;

/**
 * Recorder states.
 */
public enum RecorderStatus { idle, starting, recording, stoping, canceling }
