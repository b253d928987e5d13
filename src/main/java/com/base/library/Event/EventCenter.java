package com.base.library.Event;

/**
 * The one event type posted on EventBus: a code that tells receivers what happened, and optional
 * data that goes with it.
 */
public class EventCenter<T> {
    private int eventCode = -1;
    private T data;

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getEventData() {
        return data;
    }
}
