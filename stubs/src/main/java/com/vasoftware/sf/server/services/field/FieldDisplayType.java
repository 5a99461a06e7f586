// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

/**
 * How a field is shown, and so what values it takes.
 */
public enum FieldDisplayType {
    TEXT, DROPDOWN, MULTISELECT, DATE, USER, FOLDER
}
