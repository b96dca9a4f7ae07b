// Stand-in for a Firebase library version: a name and a version.
package com.google.firebase.d;

public final class e_2 {
    private final String a;
    private final String b;

    public e_2(String name, String version) {
        this.a = name;
        this.b = version;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }
}
