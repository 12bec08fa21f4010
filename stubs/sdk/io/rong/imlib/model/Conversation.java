/*
 * Stand-in for the RongIM chat SDK's conversation record: which partner or group a chat is with,
 * its title and its type. RongIM keeps these in memory, most recent first.
 */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType { PRIVATE, GROUP }

    private final ConversationType type;
    private final String targetId;
    private final String title;

    public Conversation(ConversationType type, String targetId, String title) {
        this.type = type;
        this.targetId = targetId;
        this.title = title;
    }

    public ConversationType getConversationType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return title;
    }
}
