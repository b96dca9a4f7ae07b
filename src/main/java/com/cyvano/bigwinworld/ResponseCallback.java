package com.cyvano.bigwinworld;

/**
 * Callback that receives the result of an asynchronous task.
 * @param <T> The type of the result
 */
interface ResponseCallback<T> {
    void handle( T result );
}
