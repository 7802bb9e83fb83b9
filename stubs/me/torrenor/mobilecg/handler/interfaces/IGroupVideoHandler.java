// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler.interfaces;

/**
 * Group video calls.
 */
public interface IGroupVideoHandler {
}
