/*
 * SOAP fault coded LoginFault; its constructors only delegate to SoapFault, which sets the code
 * and builds the message.
 */
package com.galroto.ce.soap60.fault;

public class LoginFault extends SoapFault {
    public LoginFault() {
        super();
    }

    public LoginFault(String message) {
        super(message);
    }

    public LoginFault(Throwable cause) {
        super(cause);
    }

    public LoginFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
