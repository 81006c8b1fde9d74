// Stand-in for firebase-components: the members that zze and zzf call.
package com.google.firebase.components;

import java.util.List;

/** Thrown when components depend on each other in a cycle. */
public class DependencyCycleException extends RuntimeException {
    public DependencyCycleException(List<Component<?>> componentsInCycle) {
        super("Dependency cycle detected: " + componentsInCycle);
    }
}
