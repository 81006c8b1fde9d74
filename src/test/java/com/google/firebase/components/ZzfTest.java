package com.google.firebase.components;

import static org.junit.Assert.assertEquals;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ZzfTest {

    @Test
    public void holdsEventsUntilEnabledThenHandsThemToTheHandlersExecutor() {
        List<Runnable> defaultQueue = new ArrayList<>();
        List<Runnable> ownQueue = new ArrayList<>();
        List<String> handled = new ArrayList<>();
        zzf bus = new zzf(defaultQueue::add);
        EventHandler<String> handler = event -> handled.add(event.getPayload());
        bus.subscribe(String.class, handler, (Executor) ownQueue::add);
        bus.subscribe(Integer.class, event -> handled.add("int " + event.getPayload()));

        bus.publish(new Event<>(String.class, "early"));
        bus.publish(new Event<>(Integer.class, 1));
        assertEquals(0, ownQueue.size() + defaultQueue.size());

        bus.a();
        assertEquals(1, ownQueue.size());
        assertEquals(1, defaultQueue.size());
        ownQueue.remove(0).run();
        defaultQueue.remove(0).run();
        assertEquals(List.of("early", "int 1"), handled);

        bus.publish(new Event<>(String.class, "late"));
        ownQueue.remove(0).run();
        assertEquals("late", handled.get(2));

        bus.unsubscribe(String.class, handler);
        bus.publish(new Event<>(String.class, "gone"));
        assertEquals(0, ownQueue.size());
    }
}
