// Stand-in for the Firebase component container that a component factory reads.
package com.google.firebase.components;

import java.util.Set;

public interface f {
    /** The instances of all set components offering the interface. */
    <T> Set<T> d(Class<T> anInterface);
}
