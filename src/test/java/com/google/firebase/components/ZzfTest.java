/*
 * Drives zzf with executors that are plain lists collecting Runnables, so the test decides when
 * each delivery runs. The test expects nothing to be queued before bus.a() and each held event to
 * reach its handler's executor after it. Events published later go straight to that executor, and
 * an unsubscribed handler gets no task at all.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ZzfTest {

    @Test
    public void holdsEventsUntilEnabledThenHandsThemToTheHandlersExecutor() {
        List<Runnable> defaultQueue = new ArrayList<>();
        List<Runnable> ownQueue = new ArrayList<>();
        List<Event<?>> handled = new ArrayList<>();
        // A handler subscribed without its own executor, such as the Integer one, gets its tasks
        // in this default queue.
        zzf bus = new zzf(defaultQueue::add);
        EventHandler<String> handler = handled::add;
        bus.subscribe(String.class, handler, ownQueue::add);
        bus.subscribe(Integer.class, handled::add);

        Event<String> early = new Event<>(String.class);
        Event<Integer> number = new Event<>(Integer.class);
        bus.publish(early);
        bus.publish(number);
        assertEquals(0, ownQueue.size() + defaultQueue.size());

        bus.a();
        assertEquals(1, ownQueue.size());
        assertEquals(1, defaultQueue.size());
        // Running the two tasks in this order fills handled with early first and number second.
        ownQueue.remove(0).run();
        defaultQueue.remove(0).run();
        assertEquals(List.of(early, number), handled);

        Event<String> late = new Event<>(String.class);
        bus.publish(late);
        ownQueue.remove(0).run();
        assertSame(late, handled.get(2));

        bus.unsubscribe(String.class, handler);
        bus.publish(new Event<>(String.class));
        assertEquals(0, ownQueue.size());
    }
}
