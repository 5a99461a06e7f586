// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

public class MonitoringSubscriptionType extends ObjectType {
    private static final MonitoringSubscriptionType smType = new MonitoringSubscriptionType();

    private MonitoringSubscriptionType() {
        super("MonitoringSubscription", "monsub");
    }

    public static MonitoringSubscriptionType getType() {
        return smType;
    }
}
