// Stand-in for the Firebase provider of the set of several set components' instances.
package com.google.firebase.components;

import java.util.Set;

final class l {
    static com.google.firebase.b.a_2<Set<?>> a(Set<v<?>> providers) {
        return () -> n.collectInstances(providers);
    }
}
