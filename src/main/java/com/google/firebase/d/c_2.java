/*
 * Produces a space-separated list of library name/version pairs. The set taken from the component
 * container at creation is joined once, and on each a() call the global registrar's current set is
 * joined and appended.
 */
package com.google.firebase.d;

import com.google.firebase.components.q;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements g {
    private final d_2 globalRegistrar;
    private final String libraryString;

    c_2(Set<e_2> libraries, d_2 source) {
        // Joined once here, so later changes to the libraries set do not show.
        this.libraryString = join(libraries);
        this.globalRegistrar = source;
    }

    static g create(com.google.firebase.components.f container) {
        return new c_2(container.d(e_2.class), d_2.a());
    }

    /** Joins the libraries as name/version pairs separated by spaces. */
    private static String join(Set<e_2> libraries) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<e_2> iterator = libraries.iterator(); iterator.hasNext(); ) {
            e_2 library = iterator.next();
            // Example: libraries x/1 and y/2 give x/1 y/2 with no trailing space; their order
            // follows the set's iteration.
            builder.append(library.a()).append('/').append(library.b());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String a() {
        // The separating space is added only when the registrar has entries.
        if (globalRegistrar.b().isEmpty()) {
            return libraryString;
        }
        return libraryString + " " + join(globalRegistrar.b());
    }

    /**
     * Describes the component for g: q.b(e_2.class) and b_2.a() are added through the builder
     * before it is built.
     */
    public static com.google.firebase.components.e_2<g> b() {
        com.google.firebase.components.e_2.a_2 builder = com.google.firebase.components.e_2.a(g.class);
        builder.a(q.b(e_2.class));
        builder.a(b_2.a());
        return builder.b();
    }
}
