/*
 * Fixed codes, each string equal to its constant's name, passed as a fault's summary: new
 * SystemFault(FaultSummary.DUPLICATE_FIELD, e) carries "DUPLICATE_FIELD: " followed by e's
 * message, and with a null cause the code alone is the message.
 */
package com.galroto.ce.soap60.fault;

/**
 * Codes that open the message of a fault raised for a field or field value, so that a client can
 * tell which rule was broken.
 */
public final class FaultSummary {
    /**
     * Each value is the exact text that lands in the fault string, so changing one changes what
     * clients receive, while renaming the constant does not.
     */
    public static final String DUPLICATE_FIELD = "DUPLICATE_FIELD";
    public static final String DUPLICATE_FIELD_VALUE = "DUPLICATE_FIELD_VALUE";
    public static final String ILLEGAL_FIELD_VALUE = "ILLEGAL_FIELD_VALUE";
    public static final String INVALID_DEFAULT_VALUE = "INVALID_DEFAULT_VALUE";
    public static final String INVALID_FIELD_OPTIONS_REQUIRED_DISABLED = "INVALID_FIELD_OPTIONS_REQUIRED_DISABLED";
    public static final String INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN = "INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN";
    public static final String INVALID_FIELD_PATTERN = "INVALID_FIELD_PATTERN";
    public static final String INVALID_FIELD_USER_CONTEXT = "INVALID_FIELD_USER_CONTEXT";
    public static final String INVALID_FIELD_VALUE = "INVALID_FIELD_VALUE";
    public static final String INVALID_FIELD_VALUE_LENGTH = "INVALID_FIELD_VALUE_LENGTH";
    public static final String INVALID_OPTION_DISABLE_IN_USE_FIELD = "INVALID_OPTION_DISABLE_IN_USE_FIELD";
    public static final String INVALID_OPTION_DISABLE_RESERVED_FIELD = "INVALID_OPTION_DISABLE_RESERVED_FIELD";
    public static final String INVALID_OPTION_FLAG_FIELD_HIERARCHY = "INVALID_OPTION_FLAG_FIELD_HIERARCHY";
    public static final String INVALID_OPTION_INVALID_USER_FILTER_VALUE = "INVALID_OPTION_INVALID_USER_FILTER_VALUE";
    public static final String INVALID_PARENT_FIELD = "INVALID_PARENT_FIELD";
    public static final String MAX_NUMBER_FLEX_FIELDS_REACHED = "MAX_NUMBER_FLEX_FIELDS_REACHED";
    public static final String REQUIRED_FIELD_MISSING = "REQUIRED_FIELD_MISSING";

    /**
     * No instances can be made; the class only holds constants.
     */
    private FaultSummary() {
    }
}
