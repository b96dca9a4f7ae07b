// Stand-in for the Firebase lazy provider: creates its value once, on the first get().
package com.google.firebase.components;

class v<T> implements com.google.firebase.b.a_2<T> {
    private com.google.firebase.b.a_2<T> provider;
    private T value;

    v(com.google.firebase.b.a_2<T> provider) {
        this.provider = provider;
    }

    @Override
    public synchronized T get() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}
