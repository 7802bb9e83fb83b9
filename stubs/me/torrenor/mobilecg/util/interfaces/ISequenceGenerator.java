// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util.interfaces;

/** Source of increasing message sequence numbers. */
public interface ISequenceGenerator {

    long getSequence();
}
