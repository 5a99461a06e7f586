/*
 * Reuses all of ArtifactSoapDOMarshaler, overriding only newSoapDO so that it returns an
 * Artifact2SoapDO. getInstance ignores the session key and always returns one shared instance.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * Marshaler between ArtifactDO and Artifact2SoapDO.
 */
public class Artifact2SoapDOMarshaler extends ArtifactSoapDOMarshaler {
    private static Artifact2SoapDOMarshaler smInstance = new Artifact2SoapDOMarshaler();

    private Artifact2SoapDOMarshaler() {
    }

    public static ArtifactSoapDOMarshaler getInstance(UserSessionKey sessionKey) {
        return smInstance;
    }

    protected ArtifactSoapDO newSoapDO() {
        return new Artifact2SoapDO();
    }
}
