// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.database.entity;

/**
 * A chat message.
 */
public class DuduMessage {
    private String msgUUID;
    private long sendTime;
    private String msgType;//消息类型, 如 "text"
    private String sender;
    private String conversationId;
    private Object messageObject;//消息内容
    private long msgId;
    private ConversationType conversationType;
    private int msgStatus;
    private String nickname;
    private String avatarUrl;
    private int extraType;

    public DuduMessage setMsgUUID(String msgUUID) {
        this.msgUUID = msgUUID;
        return this;
    }

    public DuduMessage setSendTime(long sendTime) {
        this.sendTime = sendTime;
        return this;
    }

    public DuduMessage setMsgType(String msgType) {
        this.msgType = msgType;
        return this;
    }

    public DuduMessage setSender(String sender) {
        this.sender = sender;
        return this;
    }

    public DuduMessage setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    public DuduMessage setMessageObject(Object messageObject) {
        this.messageObject = messageObject;
        return this;
    }

    public DuduMessage setMsgId(long msgId) {
        this.msgId = msgId;
        return this;
    }

    public DuduMessage setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
        return this;
    }

    public DuduMessage setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
        return this;
    }

    public DuduMessage setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public DuduMessage setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public DuduMessage setExtraType(int extraType) {
        this.extraType = extraType;
        return this;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getConversationId() {
        return conversationId;
    }

    public Object getMessageObject() {
        return messageObject;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }
}
