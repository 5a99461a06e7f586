package com.galroto.ce.soap60.webservices;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

/**
 * Base of the client stubs: each stub calls the service whose name is its class's name less "Stub",
 * at soapServerUrl/services/ServiceName.
 */
public abstract class ClientSoapStub {
    /**
     * Kept exactly as passed in; a value ending in "/" gives a URL with "//services/".
     */
    private final String mSoapServerUrl;

    protected ClientSoapStub(String soapServerUrl) {
        mSoapServerUrl = soapServerUrl;
    }

    public String getSoapServerUrl() {
        return mSoapServerUrl;
    }

    /**
     * A call of the named operation of this stub's service. An empty name is the name of the stub
     * method that asks for the call.
     */
    protected Call getServiceCall(String operationName) throws RemoteException {
        // The caller's name is taken only when no name is given, so this must be called straight
        // from the stub method itself. A helper in between would supply its own name instead.
        if (operationName == null || operationName.length() == 0) {
            operationName = new Throwable().getStackTrace()[1].getMethodName();
        }
        // Only a trailing "Stub" is cut, so CategorizationAppSoapStub calls the service
        // CategorizationAppSoap.
        String serviceName = getClass().getSimpleName().replaceFirst("Stub$", "");
        try {
            Call call = (Call) new Service().createCall();
            call.setTargetEndpointAddress(new URL(mSoapServerUrl + "/services/" + serviceName));
            call.setOperationName(new QName(serviceName, operationName));
            return call;
        }
        catch (ServiceException e) {
            throw AxisFault.makeFault(e);
        }
        catch (MalformedURLException e) {
            throw AxisFault.makeFault(e);
        }
    }
}
