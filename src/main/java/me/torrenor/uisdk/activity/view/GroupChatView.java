package me.torrenor.uisdk.activity.view;

import android.content.Context;

import me.torrenor.mobilecg.database.entity.ConversationType;

/**
 * 群聊视图: the chat view of a group conversation.
 */
public class GroupChatView extends BaseChatView {

    public GroupChatView(Context context) {
        super(context);
    }

    @Override
    public ConversationType getConversationType() {
        // MainActivity picks this view when chat_type is "group_chat".
        return ConversationType.GROUP;
    }
}
