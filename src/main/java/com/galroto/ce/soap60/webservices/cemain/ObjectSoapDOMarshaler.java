package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.ObjectKey;

/**
 * Base of the marshalers of objects: copies the id, version, creator and dates that every
 * ObjectSoapDO and ObjectDO have. Only the id and version travel from SOAP to RMI; the rest is the
 * server's to set.
 */
public abstract class ObjectSoapDOMarshaler extends AbstractSoapMarshaler {
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ObjectSoapDO soapDO = (ObjectSoapDO) soapObject;
        ObjectDO rmiDO = (ObjectDO) rmiObject;
        // An id already on the RMI object wins. A null SOAP id leaves the RMI id unset rather than
        // building a key from it.
        if (rmiDO.getId() == null && soapDO.getId() != null) {
            rmiDO.setId(new ObjectKey(soapDO.getId()));
        }
        // Always copied, including a default of 0.
        rmiDO.setVersion(soapDO.getVersion());
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ObjectSoapDO soapDO = (ObjectSoapDO) soapObject;
        ObjectDO rmiDO = (ObjectDO) rmiObject;
        // A missing key gives a null id instead of failing.
        soapDO.setId(rmiDO.getId() == null ? null : rmiDO.getId().getGuid());
        soapDO.setVersion(rmiDO.getVersion());
        soapDO.setCreatedBy(rmiDO.getCreatedBy());
        soapDO.setCreatedDate(rmiDO.getCreatedDate());
        soapDO.setLastModifiedBy(rmiDO.getLastModifiedBy());
        soapDO.setLastModifiedDate(rmiDO.getLastModifiedDate());
    }
}
