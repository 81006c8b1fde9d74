// Stand-in for firebase-components events: the members that zzf calls.
package com.google.firebase.events;

/** An event: its type and payload. */
public final class Event<T> {
    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    public Class<T> getType() {
        return type;
    }

    public T getPayload() {
        return payload;
    }
}
