/*
 * Delivers events to handlers registered per event class, each run on the executor given at
 * subscription or on the default one from the constructor. Until a() is called, publish only
 * queues events; a() then detaches the queue and republishes its contents in order, after which
 * publish dispatches immediately. The handler map and queue are guarded by this object's lock,
 * while dispatch iterates a per-type ConcurrentHashMap outside the lock, so concurrent subscribe
 * or unsubscribe calls do not make it throw.
 */
package com.google.firebase.components;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class zzf implements Publisher, Subscriber {
    private final Executor zzc;
    @GuardedBy("this")
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> zza = new HashMap<>();
    // Events published before delivery is enabled; null once they have been flushed.
    @GuardedBy("this")
    private Queue<Event<?>> zzb = new ArrayDeque<>();

    zzf(Executor defaultExecutor) {
        this.zzc = defaultExecutor;
    }

    /**
     * Lookup uses the exact class from getType(), so handlers subscribed to a supertype are not
     * found. The returned entry set is the live view of the map, not a copy.
     */
    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> zza(Event<?> event) {
        Map<EventHandler<Object>, Executor> handlers = this.zza.get(event.getType());
        return handlers == null ? Collections.<Map.Entry<EventHandler<Object>, Executor>>emptySet() : handlers.entrySet();
    }

    @Override
    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            // A non-null queue means delivery is not enabled yet, so the event is held instead of
            // dispatched.
            if (this.zzb != null) {
                this.zzb.add(event);
                return;
            }
        }
        for (Map.Entry<EventHandler<Object>, Executor> entry : zza(event)) {
            // Each handler runs as a separate task on its own executor, so the order between
            // handlers depends on those executors.
            entry.getValue().execute(() -> entry.getKey().handle((Event<Object>) event));
        }
    }

    @Override
    public synchronized <T> void subscribe(Class<T> type, EventHandler<? super T> handler, Executor executor) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);
        if (!this.zza.containsKey(type)) {
            this.zza.put(type, new ConcurrentHashMap<>());
        }
        // Subscribing the same handler again for a type replaces its executor rather than adding a
        // second entry.
        this.zza.get(type).put((EventHandler<Object>) handler, executor);
    }

    @Override
    public synchronized <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        if (this.zza.containsKey(type)) {
            ConcurrentHashMap<EventHandler<Object>, Executor> handlers = this.zza.get(type);
            handlers.remove(handler);
            // Empty inner maps are dropped so lookups for types without handlers fall back to the
            // empty set.
            if (handlers.isEmpty()) {
                this.zza.remove(type);
            }
        }
    }

    // Enables direct delivery and publishes the events queued so far.
    final void a() {
        Queue<Event<?>> queue;
        // Swapping the queue to null under the lock lets only one caller flush it; later calls see
        // null and do nothing. Republishing happens after the lock is released, and because zzb is
        // now null, publish dispatches instead of requeuing.
        synchronized (this) {
            queue = this.zzb;
            if (queue != null) {
                this.zzb = null;
            }
        }
        if (queue != null) {
            for (Event<?> event : queue) {
                publish(event);
            }
        }
    }

    @Override
    public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
        subscribe(type, handler, this.zzc);
    }
}
