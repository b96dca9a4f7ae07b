// Stand-in for a Firebase event interface under which the component runtime registers its publisher.
package com.google.firebase.a;

public interface d_2 {
}
