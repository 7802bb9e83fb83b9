// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.call;

/**
 * The call and live-show service.
 */
public interface ICallService {
    void requestLineMicro();

    void exitLineMicro();

    void doLiveVideoHangup();

    void resetLiveVideoState();

    Object getWatchLivingHandler();

    void setState(Object handler);

    void getOutOneLinePlayer(String userId, int csrc);
}
