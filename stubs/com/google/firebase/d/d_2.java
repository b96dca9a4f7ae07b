// Stand-in for the Firebase global library version registrar: a library registers its version by
// adding it to b().
package com.google.firebase.d;

import java.util.HashSet;
import java.util.Set;

public class d_2 {
    private static final d_2 instance = new d_2();
    private final Set<e_2> versions = new HashSet<>();

    public static d_2 a() {
        return instance;
    }

    public Set<e_2> b() {
        return versions;
    }
}
