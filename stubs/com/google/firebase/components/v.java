// Stand-in for the Firebase lazy provider: creates its value once, on the first get().
package com.google.firebase.components;

class v<T> implements com.google.firebase.b.a_2<T> {
    private com.google.firebase.b.a_2<T> a;
    private T b;

    v(com.google.firebase.b.a_2<T> provider) {
        this.a = provider;
    }

    @Override
    public synchronized T get() {
        if (a != null) {
            b = a.get();
            a = null;
        }
        return b;
    }
}
