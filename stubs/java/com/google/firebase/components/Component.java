// Stand-in for firebase-components: the members that zze and zzf call.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

/** A component: the types it provides (in the order given, repeats kept) and its dependencies. */
public final class Component<T> {
    private final List<Class<? super T>> providedTypes;
    private final List<Dependency> dependencies;

    public Component(List<Class<? super T>> providedTypes, List<Dependency> dependencies) {
        this.providedTypes = new ArrayList<>(providedTypes);
        this.dependencies = new ArrayList<>(dependencies);
    }

    /** The types this component provides. */
    public List<Class<? super T>> zza() {
        return providedTypes;
    }

    /** The dependencies of this component. */
    public List<Dependency> zzb() {
        return dependencies;
    }
}
