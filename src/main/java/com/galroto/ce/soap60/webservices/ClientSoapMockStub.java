package com.galroto.ce.soap60.webservices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the client stubs' test doubles: a test keeps the result of a call (a value, or an
 * exception to throw) with addSimulatedResult, and the double's method hands it back through
 * simulateCall when it is called with equal arguments.
 */
public abstract class ClientSoapMockStub {
    private final String mSoapServerUrl;
    /**
     * Entries are only ever appended; nothing is removed, so the list grows with every result
     * kept.
     */
    private final List<Object[]> mSimulatedResults = new ArrayList<Object[]>();

    protected ClientSoapMockStub(String soapServerUrl) {
        mSoapServerUrl = soapServerUrl;
    }

    public String getSoapServerUrl() {
        return mSoapServerUrl;
    }

    /**
     * Keeps the result of the method for the arguments; a later result for equal arguments takes
     * its place.
     */
    protected synchronized void addSimulatedResult(String methodName, Object[] args, Object result) {
        // The args array is stored by reference, so changing it afterwards changes which calls
        // match.
        mSimulatedResults.add(new Object[] {methodName, args, result});
    }

    /**
     * The result kept for the method and arguments equal to these (arrays element by element), or
     * null.
     */
    protected synchronized Object simulateCall(String methodName, Object[] args) {
        // Searches from the newest entry, so the latest result for equal arguments wins.
        for (int i = mSimulatedResults.size() - 1; i >= 0; i--) {
            Object[] simulated = mSimulatedResults.get(i);
            // deepEquals compares nested arrays by content; null args match only a kept null.
            if (simulated[0].equals(methodName) && Arrays.deepEquals((Object[]) simulated[1], args)) {
                return simulated[2];
            }
        }
        // Null here cannot be told apart from a kept result that is itself null.
        return null;
    }
}
