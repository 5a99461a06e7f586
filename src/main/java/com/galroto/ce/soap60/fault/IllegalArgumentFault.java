/*
 * SOAP fault coded IllegalArgumentFault, with an extra constructor that puts a name before the
 * message.
 */
package com.galroto.ce.soap60.fault;

public class IllegalArgumentFault extends SoapFault {
    public IllegalArgumentFault() {
        super();
    }

    public IllegalArgumentFault(String message) {
        super(message);
    }

    public IllegalArgumentFault(Throwable cause) {
        super(cause);
    }

    public IllegalArgumentFault(String summary, Throwable cause) {
        super(summary, cause);
    }

    /**
     * ("title", "too long") gives the message "title: too long", with no cause.
     */
    public IllegalArgumentFault(String name, String message) {
        super(name + ": " + message);
    }
}
