package com.galroto.ce.soap60.types;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * The XML names of the SOAP types: each SoapDO, SoapList and SoapRow class is named by its simple
 * class name in one namespace, on the server (server-config.wsdd) and on the client alike.
 */
public final class SfQName {
    /**
     * SoapFault also uses this for fault codes, so changing it renames every type and every fault
     * code.
     */
    public static final String NAMESPACE = "http://schema.galroto.com/ce/soap60/type";

    private SfQName() {
    }

    public static QName getQName(Class myClass) {
        // Only the simple name is used, so two classes with the same simple name in different
        // packages get the same QName.
        return new QName(NAMESPACE, myClass.getSimpleName());
    }

    /**
     * Registers bean serialization for each class under its QName on the call.
     */
    public static void registerBeans(Call call, Class... beanClasses) {
        for (Class beanClass : beanClasses) {
            QName qn = getQName(beanClass);
            // The serializer and deserializer use the same QName, so a type round-trips under one
            // name.
            call.registerTypeMapping(beanClass, qn,
                                     new BeanSerializerFactory(beanClass, qn),
                                     new BeanDeserializerFactory(beanClass, qn));
        }
    }
}
