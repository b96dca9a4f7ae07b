// Stand-in for the container that a component's factory gets: it gives only the dependencies that
// the component declared.
package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

final class x extends a_2 {
    /**
     * Both dependency kinds share one set, so b() and c() accept either kind, unlike Firebase,
     * which checks direct and set dependencies separately.
     */
    private final Set<Class<?>> declared = new HashSet<>();
    private final a_2 container;

    x(e_2<?> component, a_2 container) {
        for (q dependency : component.a()) {
            declared.add(dependency.a());
        }
        this.container = container;
    }

    @Override
    public <T> com.google.firebase.b.a_2<T> b(Class<T> anInterface) {
        checkDeclared(anInterface);
        return container.b(anInterface);
    }

    @Override
    public <T> com.google.firebase.b.a_2<Set<T>> c(Class<T> anInterface) {
        checkDeclared(anInterface);
        return container.c(anInterface);
    }

    private void checkDeclared(Class<?> anInterface) {
        if (!declared.contains(anInterface)) {
            throw new w("Undeclared dependency " + anInterface);
        }
    }
}
