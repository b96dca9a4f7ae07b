// Stand-in for the Firebase provider of one component's instance, made through its runtime.
package com.google.firebase.components;

final class k {
    static com.google.firebase.b.a_2<Object> a(n runtime, e_2<?> component) {
        return () -> n.createInstance(runtime, component);
    }
}
