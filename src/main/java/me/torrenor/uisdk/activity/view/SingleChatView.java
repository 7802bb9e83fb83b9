package me.torrenor.uisdk.activity.view;

import android.content.Context;

import me.torrenor.mobilecg.database.entity.ConversationType;

/**
 * 单聊视图: the chat view of a single conversation.
 */
public class SingleChatView extends BaseChatView {

    public SingleChatView(Context context) {
        super(context);
    }

    @Override
    public ConversationType getConversationType() {
        // Always SINGLE, whatever conversation id the view holds.
        return ConversationType.SINGLE;
    }
}
