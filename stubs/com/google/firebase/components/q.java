// Stand-in for a Firebase component dependency: the interface it needs and whether it is required.
package com.google.firebase.components;

public final class q {
    private final Class<?> anInterface;
    private final boolean required;

    private q(Class<?> anInterface, boolean required) {
        this.anInterface = anInterface;
        this.required = required;
    }

    /** A required dependency on the one component offering the interface. */
    public static q a(Class<?> anInterface) {
        return new q(anInterface, true);
    }

    /** A dependency on the set of the components offering the interface. */
    public static q b(Class<?> anInterface) {
        return new q(anInterface, false);
    }

    public Class<?> a() {
        return anInterface;
    }

    public boolean c() {
        return required;
    }
}
