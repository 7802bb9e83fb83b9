package me.torrenor.uisdk.entity;

/**
 * One line of the live room's message list: the sender's level, the text and the sender's name.
 */
public class LivingMessage {
    private String level;//等级
    private String content;//消息内容
    private String name;//发送者昵称

    /**
     * Values are kept as given, and there are no setters, so a message does not change after it is
     * built.
     */
    public LivingMessage(String level, String content, String name) {
        this.level = level;
        this.content = content;
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }
}
