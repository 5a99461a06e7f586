/*
 * SOAP form of a document folder: all its data comes from FolderSoapDO, and this class adds only
 * its own bean registration.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import org.apache.axis.client.Call;

public class DocumentFolderSoapDO extends FolderSoapDO {

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, DocumentFolderSoapDO.class);
    }
}
