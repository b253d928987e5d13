// Stand-in for the JChat UI module's jiguang.chat.entity.EventType (the module isn't in the tree):
// kinds of Event posted on the IM EventBus.
package jiguang.chat.entity;

public enum EventType {
    createConversation
}
