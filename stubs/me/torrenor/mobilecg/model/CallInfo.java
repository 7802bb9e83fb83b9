// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.model;

/** Information about one side of a call. */
public class CallInfo {
}
