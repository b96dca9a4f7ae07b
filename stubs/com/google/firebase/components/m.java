// Stand-in for the Firebase provider of the empty set, for an interface that no set component offers.
package com.google.firebase.components;

import java.util.Collections;
import java.util.Set;

final class m {
    static com.google.firebase.b.a_2<Set<Object>> a() {
        return Collections::emptySet;
    }
}
