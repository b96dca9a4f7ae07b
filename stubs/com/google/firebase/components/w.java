// Stand-in for the Firebase component error: an unchecked exception.
package com.google.firebase.components;

public class w extends RuntimeException {
    public w(String message) {
        super(message);
    }
}
