/*
 * SOAP fault coded ParentRoleUsedInChildProjectsFault, from its simple class name; each of its
 * four constructors calls the SoapFault constructor of the same shape.
 */
package com.galroto.ce.soap60.fault;

public class ParentRoleUsedInChildProjectsFault extends SoapFault {
    public ParentRoleUsedInChildProjectsFault() {
        super();
    }

    public ParentRoleUsedInChildProjectsFault(String message) {
        super(message);
    }

    public ParentRoleUsedInChildProjectsFault(Throwable cause) {
        super(cause);
    }

    public ParentRoleUsedInChildProjectsFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
