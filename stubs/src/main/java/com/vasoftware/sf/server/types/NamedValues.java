// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import java.util.LinkedHashMap;

/**
 * Names and their values, in the order they were put.
 */
public class NamedValues extends LinkedHashMap<String, String> {
}
