/*
 * Sorts components so that each comes after the components it needs, using one node per component
 * that records both the nodes it depends on and the nodes depending on it. The static method maps
 * every provided type to its node, links nodes through required dependencies, and repeatedly
 * removes nodes nobody depends on. It then reverses that removal order. Nodes that are never
 * removed mean a cycle, reported through DependencyCycleException.
 */
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class zze {
    // Orders the components so that each one comes after the components it depends on.
    static List<Component<?>> a(List<Component<?>> components) {
        Map<Class<?>, zza> nodesByType = new HashMap<>(components.size());
        for (Component<?> component : components) {
            zza node = new zza(component);
            for (Class<?> type : component.zza()) {
                // A component providing several types is stored once per type under the same node;
                // a second component claiming an already taken type fails here.
                if (nodesByType.put(type, node) != null) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", type));
                }
            }
        }
        // values() holds the same node once per provided type, so a node can be linked more than
        // once; the sets make repeats harmless.
        for (zza node : nodesByType.values()) {
            for (Dependency dependency : node.b().zzb()) {
                // Only dependencies whose zzc() is true become edges, and one whose type no listed
                // component provides is skipped rather than reported.
                if (dependency.zzc()) {
                    zza provider = nodesByType.get(dependency.zza());
                    if (provider != null) {
                        node.a(provider);
                        provider.b(node);
                    }
                }
            }
        }
        // The HashSet collapses those repeats to one node per component, which keeps the size
        // comparison below meaningful.
        Set<zza> allNodes = new HashSet<>(nodesByType.values());
        Set<zza> readyNodes = zza(allNodes);
        List<Component<?>> sorted = new ArrayList<>();
        while (!readyNodes.isEmpty()) {
            zza node = readyNodes.iterator().next();
            readyNodes.remove(node);
            sorted.add(node.b());
            // Removing the taken node from each dependency's dependents frees that dependency once
            // its last dependent is gone. With A needing B, A starts ready and is taken, which
            // empties B's dependents, so B follows: [A, B], reversed to [B, A].
            for (zza dependencyNode : node.a()) {
                dependencyNode.c(node);
                if (dependencyNode.c()) {
                    readyNodes.add(dependencyNode);
                }
            }
        }
        // A shorter result means some nodes never lost all their dependents.
        if (sorted.size() == components.size()) {
            Collections.reverse(sorted);
            return sorted;
        } else {
            // Nodes that still have both dependents and dependencies are part of a cycle.
            List<Component<?>> cycleComponents = new ArrayList<>();
            for (zza node : allNodes) {
                if (!node.c() && !node.d()) {
                    cycleComponents.add(node.b());
                }
            }
            throw new DependencyCycleException(cycleComponents);
        }
    }

    // Returns the nodes that no other node depends on.
    private static Set<zza> zza(Set<zza> pending) {
        Set<zza> readyNodes = new HashSet<>();
        for (zza node : pending) {
            if (node.c()) {
                readyNodes.add(node);
            }
        }
        return readyNodes;
    }

    static final class zza {
        // nodes this node depends on
        private final Set<zza> zzb = new HashSet<>();
        // nodes depending on this node
        private final Set<zza> zzc = new HashSet<>();
        private final Component<?> zza;

        zza(Component<?> component) {
            this.zza = component;
        }

        final void a(zza dependency) {
            this.zzb.add(dependency);
        }

        final void b(zza dependent) {
            this.zzc.add(dependent);
        }

        final void c(zza dependent) {
            this.zzc.remove(dependent);
        }

        final boolean d() {
            return this.zzb.isEmpty();
        }

        final Set<zza> a() {
            return this.zzb;
        }

        final Component<?> b() {
            return this.zza;
        }

        final boolean c() {
            return this.zzc.isEmpty();
        }
    }
}
