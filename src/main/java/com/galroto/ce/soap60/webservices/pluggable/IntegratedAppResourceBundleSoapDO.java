/*
 * A bean carrying a locale string and a resources map, with a helper that registers it on an Axis
 * Call for bean serialization in both directions.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class IntegratedAppResourceBundleSoapDO {

  private String locale;
  /**
   * Stored by reference; the getter returns the caller's own map.
   */
  private Map resources;

  /**
   * @return Returns the locale.
   */
  public String getLocale() {
    return locale;
  }
  /**
   * @param locale The locale to set.
   */
  public void setLocale(String locale) {
    this.locale = locale;
  }
  /**
   * @return Returns the resources.
   */
  public Map getResources() {
    return resources;
  }
  /**
   * @param resources The resources to set.
   */
  public void setResources(Map resources) {
    this.resources = resources;
  }

  /**
   * Both factories get the same class and QName from SfQName, so encoding and decoding agree; only
   * the given Call is affected.
   */
  public static void registerTypeMappings(Call call) {
    Class myClass = IntegratedAppResourceBundleSoapDO.class;
    QName qn = SfQName.getQName(myClass);
    call.registerTypeMapping(myClass, qn,
                             new BeanSerializerFactory(myClass, qn),
                             new BeanDeserializerFactory(myClass, qn));
  }
}
