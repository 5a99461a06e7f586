/*
 * SOAP fault coded NoSuchObjectFault, with extra constructors that put a name before the message
 * or list several names.
 */
package com.galroto.ce.soap60.fault;

import java.util.Arrays;

public class NoSuchObjectFault extends SoapFault {
    public NoSuchObjectFault() {
        super();
    }

    public NoSuchObjectFault(String message) {
        super(message);
    }

    public NoSuchObjectFault(Throwable cause) {
        super(cause);
    }

    public NoSuchObjectFault(String summary, Throwable cause) {
        super(summary, cause);
    }

    /**
     * ("User", "x") gives the message "User: x", with no cause.
     */
    public NoSuchObjectFault(String name, String message) {
        super(name + ": " + message);
    }

    /**
     * The names (e.g. user names) of the objects that are not found.
     */
    public NoSuchObjectFault(String[] names) {
        // Arrays.toString turns the names into text such as [a, b], and turns a null array into
        // the text null.
        super(Arrays.toString(names));
    }
}
