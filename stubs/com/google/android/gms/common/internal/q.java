// Stand-in for the Play services null check.
package com.google.android.gms.common.internal;

public final class q {
    public static <T> T a(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
