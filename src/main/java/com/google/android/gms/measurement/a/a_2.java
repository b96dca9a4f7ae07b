/*
 * Holds the Hf delegate it is given at construction.
 */
package com.google.android.gms.measurement.a;

import d.b.a.a.c.e.Hf;

public class a_2 {

    private final Hf delegate;

    public a_2(Hf delegate) {
        this.delegate = delegate;
    }
}
