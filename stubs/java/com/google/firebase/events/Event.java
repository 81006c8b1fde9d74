// Stand-in for firebase-components events: the members that zzf calls.
package com.google.firebase.events;

/** An event of a type. */
public final class Event<T> {
    private final Class<T> type;

    public Event(Class<T> type) {
        this.type = type;
    }

    public Class<T> getType() {
        return type;
    }
}
