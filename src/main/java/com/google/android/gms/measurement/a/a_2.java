package com.google.android.gms.measurement.a;

import d.b.a.a.c.e.Hf;

public class a_2 {

    private final Hf a;

    /**
     * Keeps the given Hf as this object's only state.
     */
    public a_2(Hf delegate) {
        this.a = delegate;
    }
}
