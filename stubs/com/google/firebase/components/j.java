// Stand-in for the Firebase component registrar: hands its components to the runtime.
package com.google.firebase.components;

import java.util.List;

public interface j {
    List<e_2<?>> getComponents();
}
