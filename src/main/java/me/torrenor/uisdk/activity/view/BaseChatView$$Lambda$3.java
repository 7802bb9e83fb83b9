package me.torrenor.uisdk.activity.view;

import me.torrenor.mobilecg.views.refresh.PullToRefreshBase;

/**
 * Adapts a BaseChatView to PullToRefreshBase.OnRefreshListener, forwarding each refresh callback
 * to its _lambda$initChatList$36().
 */
final /* synthetic */ class BaseChatView$$Lambda$3 implements PullToRefreshBase.OnRefreshListener {
    private final BaseChatView arg$1;

    private BaseChatView$$Lambda$3(BaseChatView baseChatView) {
        this.arg$1 = baseChatView;
    }

    private static PullToRefreshBase.OnRefreshListener get$Lambda(BaseChatView baseChatView) {
        return new BaseChatView$$Lambda$3(baseChatView);
    }

    /**
     * Passes along the PullToRefreshBase that raised the refresh, so the target can act on that
     * exact widget.
     */
    public void onRefresh(PullToRefreshBase pullToRefreshBase) {
        this.arg$1._lambda$initChatList$36(pullToRefreshBase);
    }

    /**
     * Builds a new listener on every call, one per registration.
     */
    public static PullToRefreshBase.OnRefreshListener lambdaFactory$(BaseChatView baseChatView) {
        return new BaseChatView$$Lambda$3(baseChatView);
    }
}
