// Stand-in for firebase-components: the members that zze and zzf call.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Thrown when components depend on each other in a cycle; carries the components in it. */
public class DependencyCycleException extends RuntimeException {
    private final List<Component<?>> componentsInCycle;

    public DependencyCycleException(List<Component<?>> componentsInCycle) {
        super("Dependency cycle detected: " + componentsInCycle);
        this.componentsInCycle = Collections.unmodifiableList(new ArrayList<>(componentsInCycle));
    }

    public List<Component<?>> getComponentsInCycle() {
        return componentsInCycle;
    }
}
