// Stand-in for firebase-components events: the members that zzf calls.
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}
