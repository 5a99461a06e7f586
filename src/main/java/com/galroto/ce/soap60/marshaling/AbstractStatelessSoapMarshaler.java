package com.galroto.ce.soap60.marshaling;

/**
 * Base of the marshalers of a single value, which has no superclass fields to hand on.
 */
public abstract class AbstractStatelessSoapMarshaler implements SoapMarshaler {
}
