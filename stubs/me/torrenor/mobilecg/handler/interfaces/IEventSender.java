// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler.interfaces;

/**
 * Posts the core's events on the event bus.
 */
public interface IEventSender {
    void register(Object subscriber);

    void unregister(Object subscriber);

    void sendDelayCloseLiveVideoEvent();

    void sendLiveDurationTimeEvent(long seconds, int type, boolean flag);

    void sendCallCloseEvent(boolean flag, String roomId);
}
