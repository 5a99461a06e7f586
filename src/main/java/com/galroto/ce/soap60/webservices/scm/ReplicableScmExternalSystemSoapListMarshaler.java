/*
 * Creates an empty ReplicableScmExternalSystemSoapList and passes it, with the server object, to
 * ExternalSystemSoapListMarshaler's protectedRmiToSoap. The result therefore has the replicable
 * type while its contents come from the general list marshaler. Callers reach the single instance
 * through getInstance.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;

/**
 * Converts a list of replicable SCM servers as ExternalSystemSoapListMarshaler converts any list of
 * them, into the replicable list type; the reverse direction throws.
 */
public class ReplicableScmExternalSystemSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Created once when the class loads; the private constructor prevents any other instance.
     */
    private static SoapMarshaler smInstance = new ReplicableScmExternalSystemSoapListMarshaler();

    private ReplicableScmExternalSystemSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // The target is created here so the caller gets the subclass type. The delegate can accept
        // it because it is an ExternalSystemSoapList.
        ReplicableScmExternalSystemSoapList soapList = new ReplicableScmExternalSystemSoapList();
        ((ExternalSystemSoapListMarshaler) ExternalSystemSoapListMarshaler.getInstance()).protectedRmiToSoap(soapList,
                rmiObject);
        // The cast above depends on getInstance returning an ExternalSystemSoapListMarshaler.
        // protectedRmiToSoap can be reached because both classes share one package.
        return soapList;
    }
}
