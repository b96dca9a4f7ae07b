// Stand-in for the Firebase component factory: makes a component's instance from its container.
package com.google.firebase.components;

public interface i<T> {
    T a(f container);
}
