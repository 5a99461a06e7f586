/*
 * Converts resource bundles between the SOAP bean and the server-side
 * IntegratedAppResourceBundleDO by copying the locale and the resources map. One shared instance
 * does the work, and the static array helpers run each element through it, keeping the input
 * order.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.pluggable.IntegratedAppResourceBundleDO;

public class IntegratedAppResourceBundleSoapDOMarshaler extends ObjectSoapDOMarshaler {

  /**
   * Built once at class load; with the private constructor, getInstance always returns this
   * object.
   */
  private static SoapMarshaler smInstance =
      new IntegratedAppResourceBundleSoapDOMarshaler();

  private IntegratedAppResourceBundleSoapDOMarshaler() {
  }

  public static SoapMarshaler getInstance() {
    return smInstance;
  }

  public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
    // A wrong type fails the cast, and a null argument fails at getLocale.
    IntegratedAppResourceBundleSoapDO soapDO =
        (IntegratedAppResourceBundleSoapDO)soapObject;

    IntegratedAppResourceBundleDO rmiDO = new IntegratedAppResourceBundleDO();
    rmiDO.setLocale(soapDO.getLocale());
    // The map reference from the SOAP bean is passed on without copying here.
    rmiDO.setResources(soapDO.getResources());
    return rmiDO;

  }

  public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
    IntegratedAppResourceBundleSoapDO soapDO =
        new IntegratedAppResourceBundleSoapDO();

    IntegratedAppResourceBundleDO rmiDO =
        (IntegratedAppResourceBundleDO)rmiObject;
    soapDO.setLocale(rmiDO.getLocale());
    soapDO.setResources(rmiDO.getResources());
    return soapDO;
  }

  public static IntegratedAppResourceBundleDO[] soapToRmiBundles(
      IntegratedAppResourceBundleSoapDO[] soapDOs) {
    // A null array is treated as empty, so the result is never null: null gives a length-0 array,
    // and three bundles give three in the same order.
    if (soapDOs == null) {
      soapDOs = new IntegratedAppResourceBundleSoapDO[0];
    }
    IntegratedAppResourceBundleDO[] rmiDOs = new IntegratedAppResourceBundleDO[soapDOs.length];
    for (int i = 0; i < soapDOs.length; i++) {
      rmiDOs[i] = (IntegratedAppResourceBundleDO) getInstance().soapToRmi(soapDOs[i]);
    }
    return rmiDOs;
  }

  public static IntegratedAppResourceBundleSoapDO[] rmiToSoapBundles(
      IntegratedAppResourceBundleDO[] rmiDOs) {
    // Same null handling as soapToRmiBundles, in the other direction.
    if (rmiDOs == null) {
      rmiDOs = new IntegratedAppResourceBundleDO[0];
    }
    IntegratedAppResourceBundleSoapDO[] soapDOs = new IntegratedAppResourceBundleSoapDO[rmiDOs.length];
    for (int i = 0; i < rmiDOs.length; i++) {
      soapDOs[i] = (IntegratedAppResourceBundleSoapDO) getInstance().rmiToSoap(rmiDOs[i]);
    }
    return soapDOs;
  }

}
