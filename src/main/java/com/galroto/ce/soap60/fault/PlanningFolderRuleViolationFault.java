/*
 * SOAP fault coded PlanningFolderRuleViolationFault; the constructors forward to SoapFault, so a
 * cause alone supplies the fault string from its own message.
 */
package com.galroto.ce.soap60.fault;

public class PlanningFolderRuleViolationFault extends SoapFault {
    public PlanningFolderRuleViolationFault() {
        super();
    }

    public PlanningFolderRuleViolationFault(String message) {
        super(message);
    }

    public PlanningFolderRuleViolationFault(Throwable cause) {
        super(cause);
    }

    public PlanningFolderRuleViolationFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
