// Stand-in for the Firebase event publisher: registered as a component, it publishes once a()
// enables it.
package com.google.firebase.components;

import java.util.concurrent.Executor;

class u implements com.google.firebase.a.d_2, com.google.firebase.a.c_2 {
    private final Executor defaultExecutor;
    private boolean publishing;

    u(Executor defaultExecutor) {
        this.defaultExecutor = defaultExecutor;
    }

    void a() {
        publishing = true;
    }
}
