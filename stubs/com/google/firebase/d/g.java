// Stand-in for the Firebase user agent type.
package com.google.firebase.d;

public interface g {
    String a();
}
