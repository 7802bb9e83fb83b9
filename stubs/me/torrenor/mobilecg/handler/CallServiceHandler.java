// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler;

import me.torrenor.mobilecg.call.CallService;
import me.torrenor.mobilecg.call.ICallService;

/**
 * Hands out the one call service.
 */
public class CallServiceHandler {
    public static ICallService getInstance_() {
        return CallService.getInstance();
    }
}
