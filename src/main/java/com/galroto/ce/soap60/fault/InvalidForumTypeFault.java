/*
 * SOAP fault with the code InvalidForumTypeFault; all four constructors just call the matching
 * SoapFault constructor.
 */
package com.galroto.ce.soap60.fault;

public class InvalidForumTypeFault extends SoapFault {
    public InvalidForumTypeFault() {
        super();
    }

    public InvalidForumTypeFault(String message) {
        super(message);
    }

    public InvalidForumTypeFault(Throwable cause) {
        super(cause);
    }

    public InvalidForumTypeFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
