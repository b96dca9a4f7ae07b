// Stand-in for the Firebase dependency check: refuses components whose dependencies form a cycle.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class p {
    static void a(List<e_2<?>> components) {
        Map<Class<?>, List<e_2<?>>> providers = new HashMap<>();
        for (e_2<?> component : components) {
            for (Class<?> anInterface : component.c()) {
                // Several components may offer one interface here: this stub accepts that, while
                // the Firebase library throws when two non-set components provide the same
                // interface.
                providers.computeIfAbsent(anInterface, key -> new ArrayList<>()).add(component);
            }
        }
        Set<e_2<?>> checked = new HashSet<>();
        for (e_2<?> component : components) {
            visit(component, providers, new HashSet<>(), checked);
        }
    }

    private static void visit(e_2<?> component, Map<Class<?>, List<e_2<?>>> providers, Set<e_2<?>> path, Set<e_2<?>> checked) {
        if (checked.contains(component)) {
            return;
        }
        if (!path.add(component)) {
            throw new w("Dependency cycle detected through " + component.c());
        }
        for (q dependency : component.a()) {
            for (e_2<?> provider : providers.getOrDefault(dependency.a(), Collections.emptyList())) {
                visit(provider, providers, path, checked);
            }
        }
        path.remove(component);
        checked.add(component);
    }
}
