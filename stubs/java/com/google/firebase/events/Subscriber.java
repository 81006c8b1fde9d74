// Stand-in for firebase-components events: the members that zzf calls.
package com.google.firebase.events;

import java.util.concurrent.Executor;

public interface Subscriber {
    <T> void subscribe(Class<T> type, EventHandler<? super T> handler, Executor executor);

    <T> void subscribe(Class<T> type, EventHandler<? super T> handler);

    <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler);
}
