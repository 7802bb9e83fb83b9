// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util;

import java.util.concurrent.atomic.AtomicLong;

import me.torrenor.mobilecg.util.interfaces.ISequenceGenerator;

/** Hands out 1, 2, 3, ... */
public class SequenceGenerator implements ISequenceGenerator {

    private static final SequenceGenerator INSTANCE = new SequenceGenerator();

    private final AtomicLong sequence = new AtomicLong();

    public static ISequenceGenerator getInstance_() {
        return INSTANCE;
    }

    @Override
    public long getSequence() {
        return sequence.incrementAndGet();
    }
}
