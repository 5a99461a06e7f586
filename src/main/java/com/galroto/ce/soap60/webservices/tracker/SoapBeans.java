package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * Fills the SOAP beans of an older form (fewer properties) from those of the newest form, and back.
 */
public final class SoapBeans {
    private SoapBeans() {
    }

    /**
     * Copies each property that the target has from the source, where the source has it too, and
     * returns the target.
     */
    public static <T> T copy(Object source, T target) throws SoapMarshalingException {
        try {
            // The introspected properties include class, inherited from Object. It has no setter,
            // so the setter check below skips it.
            for (PropertyDescriptor property : Introspector.getBeanInfo(target.getClass()).getPropertyDescriptors()) {
                Method setter = property.getWriteMethod();
                Method getter;
                try {
                    // Looks the getter up by name among the source's public methods, so the source
                    // can be any class. If the source lacks the getter, the target keeps its
                    // current value.
                    getter = source.getClass().getMethod(property.getReadMethod().getName());
                } catch (NoSuchMethodException e) {
                    continue;
                }
                if (setter != null) {
                    // If the getter's return type doesn't fit the setter, invoke throws
                    // IllegalArgumentException. That is not a ReflectiveOperationException, so it
                    // escapes unwrapped.
                    setter.invoke(target, getter.invoke(source));
                }
            }
            return target;
        } catch (IntrospectionException e) {
            throw new SoapMarshalingException("Can't copy " + source.getClass().getSimpleName(), e);
        } catch (ReflectiveOperationException e) {
            throw new SoapMarshalingException("Can't copy " + source.getClass().getSimpleName(), e);
        }
    }
}
