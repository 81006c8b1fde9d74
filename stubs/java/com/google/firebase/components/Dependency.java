// Stand-in for firebase-components: the members that zze and zzf call.
package com.google.firebase.components;

/** A dependency on a type; zzc() says whether it is injected directly. */
public final class Dependency {
    private final Class<?> type;
    private final boolean directInjection;

    public Dependency(Class<?> type, boolean directInjection) {
        this.type = type;
        this.directInjection = directInjection;
    }

    /** The type depended on. */
    public Class<?> zza() {
        return type;
    }

    /** Whether the dependency is injected directly. */
    public boolean zzc() {
        return directInjection;
    }
}
