/*
 * Checks the component ordering in zze using components that each provide one empty interface and
 * list Dependency objects, in three cases: a valid graph, two providers of one type, and a cycle.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ZzeTest {
    interface A {}
    interface B {}
    interface C {}
    interface D {}

    private static Component<?> component(Class<?> type, Dependency... dependencies) {
        // The raw Class cast lets any interface fit the Class<? super Object> element type that
        // the singleton list is declared with.
        return new Component<Object>(Collections.<Class<? super Object>>singletonList((Class) type), Arrays.asList(dependencies));
    }

    @Test
    public void ordersEachComponentAfterWhatItDependsOn() {
        Component<?> a = component(A.class, new Dependency(B.class, true));
        Component<?> b = component(B.class, new Dependency(C.class, true), new Dependency(D.class, true));
        Component<?> c = component(C.class);
        // Not a direct injection, so no edge: D may come anywhere.
        Component<?> d = component(D.class, new Dependency(A.class, false));
        // Here A needs B, and B needs C and D, so the assertions expect all four components kept,
        // with c and d before b and b before a.
        List<Component<?>> sorted = zze.a(Arrays.asList(a, b, c, d));
        assertEquals(4, sorted.size());
        assertTrue(sorted.indexOf(c) < sorted.indexOf(b));
        assertTrue(sorted.indexOf(d) < sorted.indexOf(b));
        assertTrue(sorted.indexOf(b) < sorted.indexOf(a));
    }

    @Test
    public void rejectsTwoProvidersOfOneType() {
        try {
            // Both components provide A, and the test passes only on an IllegalArgumentException
            // whose message speaks of multiple providers.
            zze.a(Arrays.asList(component(A.class), component(A.class)));
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("Multiple components provide"));
        }
    }

    @Test
    public void reportsACycleByItsException() {
        Component<?> a = component(A.class, new Dependency(B.class, true));
        Component<?> b = component(B.class, new Dependency(A.class, true));
        // c depends on A but is not part of the A–B loop, and the whole call must still fail.
        Component<?> c = component(C.class, new Dependency(A.class, true));
        try {
            zze.a(Arrays.asList(a, b, c));
            fail();
        } catch (DependencyCycleException e) {
            // the cycle is reported by its own exception type
        }
    }
}
