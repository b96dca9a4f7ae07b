// Stand-in for the container that a component's factory gets: it gives only the dependencies that
// the component declared.
package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

final class x extends a_2 {
    private final Set<Class<?>> a = new HashSet<>();
    private final a_2 b;

    x(e_2<?> component, a_2 container) {
        for (q dependency : component.a()) {
            a.add(dependency.a());
        }
        this.b = container;
    }

    @Override
    public <T> com.google.firebase.b.a_2<T> b(Class<T> anInterface) {
        a(anInterface);
        return b.b(anInterface);
    }

    @Override
    public <T> com.google.firebase.b.a_2<Set<T>> c(Class<T> anInterface) {
        a(anInterface);
        return b.c(anInterface);
    }

    private void a(Class<?> anInterface) {
        if (!a.contains(anInterface)) {
            throw new w("Undeclared dependency " + anInterface);
        }
    }
}
