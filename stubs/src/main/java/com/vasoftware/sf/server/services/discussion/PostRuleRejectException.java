// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.discussion;

public class PostRuleRejectException extends Exception {
    public PostRuleRejectException() {
        super();
    }

    public PostRuleRejectException(String message) {
        super(message);
    }

    public PostRuleRejectException(Throwable cause) {
        super(cause);
    }

    public PostRuleRejectException(String message, Throwable cause) {
        super(message, cause);
    }
}
