/*
 * Throwable subclass for network errors whose four constructors pass the message and cause
 * straight to Throwable; because it is not an Exception, a catch (Exception) block does not catch
 * it.
 */
package com.norrilin.nnleraylib.net;

public class NetworkException extends Throwable {
    public NetworkException() {
        super();
    }

    public NetworkException(String s) {
        super(s);
    }

    public NetworkException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public NetworkException(Throwable throwable) {
        super(throwable);
    }
}
