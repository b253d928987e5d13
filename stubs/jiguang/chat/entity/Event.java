// Stand-in for the JChat UI module's jiguang.chat.entity.Event: a UI event (such as a new
// conversation) posted on the IM EventBus, made with Event.Builder.
package jiguang.chat.entity;

import cn.jpush.im.android.api.model.Conversation;

public class Event {
    private final EventType type;
    private final Conversation conversation;

    private Event(Builder builder) {
        type = builder.type;
        conversation = builder.conversation;
    }

    public EventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public static class Builder {
        private EventType type;
        private Conversation conversation;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        public Event build() {
            return new Event(this);
        }
    }
}
