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

    private final Set<Class<? super T>> a;
    private final Set<q> b;
    private final i<T> c;
    private final int d;
    private final boolean e;

    private e_2(a_2<T> builder) {
        this.a = Collections.unmodifiableSet(builder.a);
        this.b = Collections.unmodifiableSet(builder.b);
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
    }

    /** A component whose factory always gives the instance. */
    @SafeVarargs
    public static <T> e_2<T> a(T instance, Class<T> anInterface, Class<? super T>... additionalInterfaces) {
        a_2<T> builder = a(anInterface);
        builder.a.addAll(Arrays.asList(additionalInterfaces));
        return builder.a(container -> instance).b();
    }

    public static <T> a_2<T> a(Class<T> anInterface) {
        return new a_2<>(anInterface);
    }

    public Set<q> a() {
        return b;
    }

    public i<T> b() {
        return c;
    }

    public Set<Class<? super T>> c() {
        return a;
    }

    public boolean e() {
        return d == ALWAYS_EAGER;
    }

    public boolean f() {
        return d == EAGER_IN_DEFAULT_APP;
    }

    /** False only for a set component, whose instance joins the set of its interfaces. */
    public boolean g() {
        return !e;
    }

    public static final class a_2<T> {
        private final Set<Class<? super T>> a = new HashSet<>();
        private final Set<q> b = new HashSet<>();
        private i<T> c;
        private int d = LAZY;
        private boolean e;

        private a_2(Class<T> anInterface) {
            a.add(anInterface);
        }

        public a_2<T> a(q dependency) {
            b.add(dependency);
            return this;
        }

        public a_2<T> a(i<T> factory) {
            c = factory;
            return this;
        }

        /** Created whenever the runtime starts. */
        public a_2<T> c() {
            d = ALWAYS_EAGER;
            return this;
        }

        /** Created when the runtime of the default app starts. */
        public a_2<T> d() {
            d = EAGER_IN_DEFAULT_APP;
            return this;
        }

        /** A set component. */
        public a_2<T> e() {
            e = true;
            return this;
        }

        public e_2<T> b() {
            return new e_2<>(this);
        }
    }
}
