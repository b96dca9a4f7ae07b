// Stand-in for the Firebase event publisher: registered as a component. No event is published here,
// so enabling publishing with a() has nothing to start.
package com.google.firebase.components;

import java.util.concurrent.Executor;

class u implements com.google.firebase.a.d_2, com.google.firebase.a.c_2 {
    u(Executor defaultExecutor) {
    }

    void a() {
    }
}
