/*
 * Fault raised over SOAP under the code ChangeParentNotAllowedFault; the four constructors pass
 * their arguments unchanged to SoapFault, which builds the message.
 */
package com.galroto.ce.soap60.fault;

public class ChangeParentNotAllowedFault extends SoapFault {
    public ChangeParentNotAllowedFault() {
        super();
    }

    public ChangeParentNotAllowedFault(String message) {
        super(message);
    }

    public ChangeParentNotAllowedFault(Throwable cause) {
        super(cause);
    }

    public ChangeParentNotAllowedFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
