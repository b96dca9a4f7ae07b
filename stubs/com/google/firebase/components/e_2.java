// Stand-in for a Firebase component: the interfaces it offers, its dependencies, its factory, and
// when and how the runtime creates it.
package com.google.firebase.components;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class e_2<T> {
    private static final int LAZY = 0;
    private static final int ALWAYS_EAGER = 1;
    private static final int EAGER_IN_DEFAULT_APP = 2;

    private final Set<Class<? super T>> interfaces;
    private final Set<q> dependencies;
    private final i<T> factory;
    private final int instantiation;
    private final boolean set;

    private e_2(a_2<T> builder) {
        this.interfaces = Collections.unmodifiableSet(builder.interfaces);
        this.dependencies = Collections.unmodifiableSet(builder.dependencies);
        this.factory = builder.factory;
        this.instantiation = builder.instantiation;
        this.set = builder.set;
    }

    /** A component whose factory always gives the instance. */
    @SafeVarargs
    public static <T> e_2<T> a(T instance, Class<T> anInterface, Class<? super T>... additionalInterfaces) {
        a_2<T> builder = a(anInterface);
        builder.interfaces.addAll(Arrays.asList(additionalInterfaces));
        return builder.a(container -> instance).b();
    }

    public static <T> a_2<T> a(Class<T> anInterface) {
        return new a_2<>(anInterface);
    }

    public Set<q> a() {
        return dependencies;
    }

    public i<T> b() {
        return factory;
    }

    public Set<Class<? super T>> c() {
        return interfaces;
    }

    public boolean e() {
        return instantiation == ALWAYS_EAGER;
    }

    public boolean f() {
        return instantiation == EAGER_IN_DEFAULT_APP;
    }

    /** False only for a set component, whose instance joins the set of its interfaces. */
    public boolean g() {
        return !set;
    }

    public static final class a_2<T> {
        private final Set<Class<? super T>> interfaces = new HashSet<>();
        private final Set<q> dependencies = new HashSet<>();
        private i<T> factory;
        private int instantiation = LAZY;
        private boolean set;

        private a_2(Class<T> anInterface) {
            interfaces.add(anInterface);
        }

        public a_2<T> a(q dependency) {
            dependencies.add(dependency);
            return this;
        }

        public a_2<T> a(i<T> factory) {
            this.factory = factory;
            return this;
        }

        /** Created whenever the runtime starts. */
        public a_2<T> c() {
            instantiation = ALWAYS_EAGER;
            return this;
        }

        /** Created when the runtime of the default app starts. */
        public a_2<T> d() {
            instantiation = EAGER_IN_DEFAULT_APP;
            return this;
        }

        /** A set component. */
        public a_2<T> e() {
            set = true;
            return this;
        }

        public e_2<T> b() {
            return new e_2<>(this);
        }
    }
}
