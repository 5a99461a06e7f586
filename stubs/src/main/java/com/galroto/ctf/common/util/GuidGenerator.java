// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.util;

import java.util.UUID;

/**
 * Makes ids that are unique everywhere.
 */
public class GuidGenerator {
    private GuidGenerator() {
    }

    public static String newGuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
