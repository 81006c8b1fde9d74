// Stand-in for firebase-components events: the members that zzf calls.
package com.google.firebase.events;

public interface Publisher {
    void publish(Event<?> event);
}
