/*
 * Tests the integration data SOAP service, which keeps named string values under a namespace for
 * an object, here a project. setUp creates a member, a project of theirs and a namespace with a
 * unique name, so each test writes into a namespace of its own. Tests cover registering and
 * looking up a namespace, putting, reading and removing values both in bulk and by single key, and
 * the faults for unknown ids and for a non-member.
 */
package com.galroto.ce.soap60.webservices.integrationdata;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.unique;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;

import org.junit.Before;
import org.junit.Test;

public class IntegrationDataAppSoapTest {
    private String mProjectId;
    private IntegrationDataAppSoap mData;
    private String mNamespace;
    private String mNamespaceId;

    @Before
    public void setUp() throws Exception {
        WebServiceSession member = newUser(false);
        mProjectId = newProject(member).getId().getGuid();
        mData = bind(new IntegrationDataAppSoap(), member);
        mNamespace = unique("namespace");
        mNamespaceId = mData.registerNamespace("s", mNamespace);
    }

    /**
     * Builds the SOAP value from parallel arrays, pairing names[i] with values[i]; the arrays are
     * stored as given.
     */
    private static SoapNamedValues values(String[] names, String[] values) {
        SoapNamedValues namedValues = new SoapNamedValues();
        namedValues.setNames(names);
        namedValues.setValues(values);
        return namedValues;
    }

    @Test
    public void registersANamespaceOnceAndFindsItsId() throws Exception {
        assertEquals(mNamespaceId, mData.getNamespaceId("s", mNamespace));
        try {
            // Registering the same name a second time is refused.
            mData.registerNamespace("s", mNamespace);
            fail();
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
        try {
            // Looking up a name that was never registered is refused.
            mData.getNamespaceId("s", unique("unknown"));
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void putsReadsAndRemovesNamedValues() throws Exception {
        mData.putData("s", mNamespaceId, mProjectId, values(new String[] {"build", "owner"}, new String[] {"42", "ci"}));
        // Removing "owner" leaves the other value stored by the same put.
        mData.removeData("s", mNamespaceId, mProjectId, new String[] {"owner"});
        SoapNamedValues read = mData.getData("s", mNamespaceId, mProjectId);
        assertArrayEquals(new String[] {"build"}, read.getNames());
        assertArrayEquals(new String[] {"42"}, read.getValues());
    }

    @Test
    public void putsReadsAndRemovesAValueByKey() throws Exception {
        mData.putDataByKey("s", mNamespaceId, mProjectId, "build", "43");
        assertEquals("43", mData.getDataByKey("s", mNamespaceId, mProjectId, "build"));
        mData.removeDataByKey("s", mNamespaceId, mProjectId, "build");
        // A removed key reads back as null rather than raising a fault.
        assertNull(mData.getDataByKey("s", mNamespaceId, mProjectId, "build"));
    }

    @Test
    public void refusesAnUnknownNamespaceOrObjectAndANonMember() throws Exception {
        // Each pair holds one id that does not exist and one valid id, and either kind of unknown
        // id gives NoSuchObjectFault.
        for (String[] ids : new String[][] {{"idns999999", mProjectId}, {mNamespaceId, "proj999999"}}) {
            try {
                mData.putDataByKey("s", ids[0], ids[1], "build", "1");
                fail();
            }
            catch (NoSuchObjectFault expected) {
            }
        }
        try {
            // A fresh user outside the project may not read its data.
            bind(new IntegrationDataAppSoap(), newUser(false)).getData("s", mNamespaceId, mProjectId);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }
}
