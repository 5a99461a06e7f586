package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

/**
 * A file of a commit in the newer list form; its fields are those of ScmFileSoapRow.
 */
public class ScmFile2SoapRow extends ScmFileSoapRow {
    /**
     * Registers only the subclass; ScmFileSoapRow registers its own class.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ScmFile2SoapRow.class);
    }
}
