// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler;

import org.greenrobot.eventbus.EventBus;

import me.torrenor.mobilecg.events.CallCloseEvent;
import me.torrenor.mobilecg.events.DelayCloseLiveVideo;
import me.torrenor.mobilecg.events.LiveDurationTimeEvent;
import me.torrenor.mobilecg.handler.interfaces.IEventSender;

/**
 * Posts the core's events on the default EventBus.
 */
public class EventSender implements IEventSender {
    private static final EventSender instance = new EventSender();

    public static IEventSender getInstance_() {
        return instance;
    }

    @Override
    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    @Override
    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    @Override
    public void sendDelayCloseLiveVideoEvent() {
        EventBus.getDefault().post(new DelayCloseLiveVideo());
    }

    @Override
    public void sendLiveDurationTimeEvent(long seconds, int type, boolean flag) {
        EventBus.getDefault().post(new LiveDurationTimeEvent(seconds, type, flag));
    }

    @Override
    public void sendCallCloseEvent(boolean flag, String roomId) {
        EventBus.getDefault().post(new CallCloseEvent(flag, roomId));
    }
}
