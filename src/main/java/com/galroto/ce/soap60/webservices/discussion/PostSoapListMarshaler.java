/*
 * A single shared instance, reachable only through getInstance, turns a server PostList into a
 * PostSoapList. rmiToSoap builds one PostSoapRow per source row in iteration order, gathers the
 * rows in an ArrayList and copies that into the array the list holds.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.discussion.PostList;
import com.vasoftware.sf.server.services.discussion.PostRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a post list to a PostSoapList, row by row; the reverse direction always throws.
 */
public class PostSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new PostSoapListMarshaler();

    private PostSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Casting an input that is not a PostList throws ClassCastException. Only the parent id is
     * null-checked, so a row without an id or folder id throws NullPointerException. An empty
     * PostList yields a zero-length array, never null.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<PostSoapRow> soapRows = new ArrayList<PostSoapRow>();
        for (PostRow rmiRow : (PostList) rmiObject) {
            PostSoapRow soapRow = new PostSoapRow();
            soapRow.setId(rmiRow.getId().getGuid());
            soapRow.setFolderId(rmiRow.getFolderId().getGuid());
            // A top-level post with no parent gives a null parentId rather than an exception.
            soapRow.setParentId(rmiRow.getParentId() == null ? null : rmiRow.getParentId().getGuid());
            soapRow.setTitle(rmiRow.getTitle());
            soapRow.setMessage(rmiRow.getMessage());
            soapRow.setCreatedBy(rmiRow.getCreatedBy());
            soapRow.setCreatedDate(rmiRow.getCreatedDate());
            soapRows.add(soapRow);
        }
        PostSoapList soapList = new PostSoapList();
        soapList.setDataRows(soapRows.toArray(new PostSoapRow[soapRows.size()]));
        return soapList;
    }
}
