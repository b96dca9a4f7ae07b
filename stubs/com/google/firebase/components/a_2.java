// Stand-in for the abstract Firebase component container.
package com.google.firebase.components;

import java.util.Set;

public abstract class a_2 implements f {
    /** The provider of the non-set component offering the interface. */
    public abstract <T> com.google.firebase.b.a_2<T> b(Class<T> anInterface);

    /** The provider of the set of all set components offering the interface. */
    public abstract <T> com.google.firebase.b.a_2<Set<T>> c(Class<T> anInterface);

    @Override
    public <T> Set<T> d(Class<T> anInterface) {
        return c(anInterface).get();
    }
}
