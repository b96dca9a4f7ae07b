// Stand-in for the Firebase factory of the user agent component.
package com.google.firebase.d;

import com.google.firebase.components.f;
import com.google.firebase.components.i;

final class b_2 implements i<g> {
    private static final b_2 instance = new b_2();

    static b_2 a() {
        return instance;
    }

    @Override
    public g a(f container) {
        return c_2.create(container);
    }
}
