// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler;

import me.torrenor.mobilecg.handler.interfaces.IGroupVideoHandler;

/**
 * Group video stand-in.
 */
public class GroupVideoHandler implements IGroupVideoHandler {
    private static final GroupVideoHandler instance = new GroupVideoHandler();

    public static IGroupVideoHandler getInstance_() {
        return instance;
    }
}
