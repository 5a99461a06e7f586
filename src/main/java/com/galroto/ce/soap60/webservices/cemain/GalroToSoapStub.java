/*
 * Turns each operation of IGalroToSoap into a synchronous Apache Axis call. Every method adds its
 * arguments to a list in declaration order, gets a Call from the inherited getServiceCall, and
 * invokes it with the list as an Object array. Every String argument first goes through the same
 * String.replaceAll rewrite. A null String stays null, because the NullPointerException is
 * swallowed. Arrays, data objects and boxed primitives are added untouched. Where a method sends
 * or receives one of the Soap data classes, it registers that class's type mappings on the Call
 * before invoking. The reply is cast to the declared return type, or dropped for void methods, and
 * remote errors reach the caller as RemoteException.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Declares no fields of its own, so everything a call needs beyond its arguments comes from
 * ClientSoapStub through getServiceCall. The class enforces no order of calls between its methods.
 * Whether one operation must come before another, such as obtaining a session id before using it,
 * is left entirely to the remote side.
 */
public class GalroToSoapStub extends ClientSoapStub implements IGalroToSoap {

    /**
     * GalroToSoapStub
     * @param soapServerUrl - the url of the SOAP server to connect to
     */
    public GalroToSoapStub(String soapServerUrl) {
        // The server URL is handed straight to ClientSoapStub and is not kept here. Every
        // operation below reaches the server only through what the superclass stores from this
        // argument.
        super(soapServerUrl);
    }

    /**
     * Returns the server version
     *
     * @param sessionId - sessionId GalroTo user
     */
    public String getVersion(String sessionId) throws RemoteException {
        // Arguments are collected by position: the order of the add calls below is the order of
        // the parameters sent. Reordering them would put each value in the wrong parameter while
        // still compiling. toArray later turns this list into the Object[] that Call.invoke takes.
        List parameters = new ArrayList();
        // input is a scratch variable reused for each String argument. It is first set to the
        // caller's value so that, when the rewrite below throws, that original value is what gets
        // added.
        String input = sessionId;
        try {
            // replaceAll reads its first argument as a regular expression and its second as a
            // replacement string, in which $ and \ have special meaning. The String cast changes
            // nothing, since replaceAll already returns String.
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        // When sessionId is null, replaceAll throws NullPointerException before the assignment
        // takes place. The empty catch swallows it and null is added here, so a missing argument
        // is still sent instead of being rejected locally.
        parameters.add(input);

        // getServiceCall is inherited from ClientSoapStub. No type mappings are registered here,
        // because both the argument and the reply are plain strings, which Axis maps by default.
        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // Call.invoke returns Object and throws RemoteException when the call fails, since Axis's
        // AxisFault extends RemoteException. The cast assumes a String reply: null passes through,
        // and any other type throws ClassCastException.
        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Returns the SOAP API Version
     */
    public String getApiVersion() throws RemoteException {
        // Takes no arguments, so the list stays empty and toArray yields a zero-length array. The
        // operation is therefore invoked with no parameters at all.
        List parameters = new ArrayList();

        // As in getVersion, the reply is a plain string, so the Call goes straight to invoke
        // without any type-mapping registration.
        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // The reply is cast without a check, and a null reply is handed back to the caller as
        // null.
        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Sends only the session id and ignores whatever invoke returns. A normal return is the only
     * sign of success; any failure reaches the caller as RemoteException.
     */
    public void keepAlive(String sessionId) throws RemoteException {
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        // A null sessionId still arrives here as null after the swallowed NullPointerException, so
        // preparing the arguments does not fail on null input.
        parameters.add(input);

        // No reply is read, so no result cast can throw. The only outcomes are a normal return or
        // the RemoteException from invoke.
        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Login user
     */
    public String loginAnonymous(String anonSharedSecret) throws RemoteException {
        // Same single-argument shape as getVersion, but the value sent is anonSharedSecret. It
        // goes through the same replaceAll rewrite as any other String.
        List parameters = new ArrayList();
        String input = anonSharedSecret;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // The returned String is exactly what invoke produced. Nothing here checks for null or
        // empty replies, so callers must handle those themselves.
        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Login user
     */
    public String login(String userName, String password) throws RemoteException {
        // Sends two arguments in the order userName, password. Each is rewritten independently, so
        // a null in one does not affect the other.
        List parameters = new ArrayList();
        String input = userName;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // Reassigning input before the second try is what keeps the values apart. If password is
        // null the rewrite throws, and input must already hold that null; otherwise the rewritten
        // userName would be sent in the password slot.
        input = password;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // No catch surrounds invoke, so a RemoteException from it propagates unchanged. A null
        // reply is returned as null.
        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Login user
     */
    public String loginWithToken(String username, String oneTimeToken) throws RemoteException {
        // Same shape as login, sending username then oneTimeToken as the two positional
        // parameters.
        List parameters = new ArrayList();
        String input = username;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // input is reset to oneTimeToken before its rewrite is tried, so a null token is sent as
        // null and not as the previous username.
        input = oneTimeToken;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // The String cast assumes the reply type. A reply of any other class throws
        // ClassCastException here, outside the RemoteException contract.
        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Logoff user
     */
    public void logoff(String userName, String sessionId) throws RemoteException {
        // The argument order here is userName first and sessionId second, the reverse of most
        // methods in this class, where sessionId leads. Swapping the two adds would send each
        // value into the other's slot.
        List parameters = new ArrayList();
        String input = userName;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        // The reply from invoke is discarded. Completing without RemoteException is the only
        // success signal the caller gets.
        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Change user's password
     */
    public String doMandatoryPasswordChange(String userName, String oldPassword, String newPassword) throws RemoteException {
        // Takes no session id: userName, oldPassword and newPassword make up the whole argument
        // list, sent in that order.
        List parameters = new ArrayList();
        String input = userName;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = oldPassword;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // Each reassignment of input must come before its try block. For example, with oldPassword
        // null, input becomes null, replaceAll throws, and null (not the rewritten userName) is
        // added as the second argument.
        input = newPassword;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // The reply is returned as the String that invoke produced, or null.
        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Change user's password
     */
    public boolean changePassword(String sessionId, String userName, String newPassword) throws RemoteException {
        // Sends sessionId, userName and newPassword in that order. Unlike
        // doMandatoryPasswordChange, no old password is part of the argument list.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = userName;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = newPassword;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // The reply is expected as a Boolean object and unboxed here. A null reply throws
        // NullPointerException from booleanValue, and a reply of another type throws
        // ClassCastException; neither is wrapped in RemoteException.
        boolean result = ((Boolean) soapCallResult).booleanValue();

        return result;
    }

    /**
     * List user groups with a general permission
     */
    public UserGroupSoapList listGroupsWithGeneralPermission(String sessionId, String projectId, String operationString, String folderId, boolean includeInherited) throws RemoteException {
        // Four strings followed by one boolean. The boolean is only boxed, never rewritten,
        // because the try blocks apply to String arguments alone.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = operationString;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = folderId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // Boolean.valueOf returns the shared Boolean.TRUE or Boolean.FALSE instance. This lets the
        // primitive sit in the Object list that becomes the invoke arguments.
        parameters.add(Boolean.valueOf(includeInherited));

        // The Call obtained here is passed to UserGroupSoapList.registerTypeMappings before
        // invoke. The registration is made on this Call, so it must stay between getServiceCall
        // and invoke; the cast below relies on it.
        Call call = getServiceCall("");

        // Register type mappings
        UserGroupSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // A null reply is returned as null, and a reply of another class throws ClassCastException
        // at this cast.
        UserGroupSoapList result = (UserGroupSoapList) soapCallResult;

        return result;
    }

    /**
     * Check permission
     */
    public boolean hasPermission(String sessionId, String username, String projectId, String operationString, String objectId) throws RemoteException {
        // Sends five strings: sessionId, username, projectId, operationString, objectId.
        // hasPermission2 sends the same list without username, so the two methods cannot be
        // swapped for one another.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = username;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = operationString;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // objectId fills the last positional slot. A null here is sent as null, like any other
        // String argument.
        input = objectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // Unboxing the Boolean reply means a null reply throws NullPointerException here instead
        // of returning false.
        boolean result = ((Boolean) soapCallResult).booleanValue();

        return result;
    }

    /**
     * Check permission
     */
    public boolean hasPermission2(String sessionId, String projectId, String operationString, String objectId) throws RemoteException {
        // The four-argument counterpart of hasPermission without username: sessionId, projectId,
        // operationString, objectId, in that order.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = operationString;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = objectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // Same unboxing as hasPermission: a Boolean reply is required, and null or another type
        // throws before anything is returned.
        boolean result = ((Boolean) soapCallResult).booleanValue();

        return result;
    }

    /**
     * Return the project list for the current user
     */
    public ProjectSoapList getProjectList(String sessionId, boolean fetchHierarchyPath) throws RemoteException {
        // Sends sessionId followed by the fetchHierarchyPath flag. The flag is boxed and not
        // rewritten.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        parameters.add(Boolean.valueOf(fetchHierarchyPath));

        // ProjectSoapList's mappings are registered on this Call before invoke. The reply is then
        // cast to that class below.
        Call call = getServiceCall("");

        // Register type mappings
        ProjectSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // The cast hands back the deserialized list as is, or null when the server returns
        // nothing.
        ProjectSoapList result = (ProjectSoapList) soapCallResult;

        return result;
    }

    /**
     * Return the project list for a given user
     */
    public ProjectSoapList getProjectListForUser(String sessionId, String username, boolean fetchHierarchyPath, boolean includeGroupMembership) throws RemoteException {
        // Sends two strings, then two booleans in the order fetchHierarchyPath,
        // includeGroupMembership. Both flags are booleans, so the compiler would not catch a swap
        // of those two adds.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = username;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        parameters.add(Boolean.valueOf(fetchHierarchyPath));
        // includeGroupMembership is the fourth and last argument. Getting its position wrong would
        // swap its meaning with fetchHierarchyPath on the server side.
        parameters.add(Boolean.valueOf(includeGroupMembership));

        Call call = getServiceCall("");

        // Register type mappings
        ProjectSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        ProjectSoapList result = (ProjectSoapList) soapCallResult;

        return result;
    }

    /**
     * Returns an array of projects that are children of projectId
     */
    public ProjectSoapList getSubprojectList(String sessionId, String projectId, boolean fetchHierarchyPath) throws RemoteException {
        // Sends sessionId, projectId, then the fetchHierarchyPath flag. It differs from
        // getProjectList only by the projectId in the second slot.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        parameters.add(Boolean.valueOf(fetchHierarchyPath));

        // The Call is prepared with ProjectSoapList mappings before invoke, matching the cast of
        // the reply.
        Call call = getServiceCall("");

        // Register type mappings
        ProjectSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        ProjectSoapList result = (ProjectSoapList) soapCallResult;

        return result;
    }

    /**
     * Creates a project
     */
    public ProjectSoapDO createProject(String sessionId, String name, String title, String description) throws RemoteException {
        // Sends four strings in the order sessionId, name, title, description. name and title are
        // both Strings, so swapping their adds would compile yet send each into the other's slot.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = name;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = title;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = description;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        // The arguments are all strings, so the ProjectSoapDO registration here serves only the
        // reply.
        Call call = getServiceCall("");

        // Register type mappings
        ProjectSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // The reply is cast to ProjectSoapDO; null passes through and any other class throws
        // ClassCastException.
        ProjectSoapDO result = (ProjectSoapDO) soapCallResult;

        return result;
    }

    /**
     * Creates or replaces a template from the specified project
     */
    public ProjectSoapDO createOrReplaceProjectTemplate(String sessionId, String projectId, String title, String description, String[] contentChoices, String templateId) throws RemoteException {
        // Six arguments. Five are Strings rewritten one by one, while contentChoices, in fifth
        // position, is an array added as a single element.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = title;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = description;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // The String[] is added as one list element, so toArray puts the whole array into one
        // argument slot rather than spreading its items. The items are not passed through
        // replaceAll, and a null array is added as null.
        parameters.add(contentChoices);
        // Reassigning input to templateId after the array keeps the rule used throughout: input
        // holds the current argument before its rewrite is tried.
        input = templateId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // Returns the ProjectSoapDO from the reply without inspecting it.
        ProjectSoapDO result = (ProjectSoapDO) soapCallResult;

        return result;
    }

    /**
     * Creates a new project from the specified template ID
     */
    public ProjectSoapDO createProjectFromTemplate(String sessionId, String templateId, String name, String title, String description) throws RemoteException {
        // templateId comes second, right after sessionId and ahead of name, title and description.
        // createProject sends those last three without it.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = templateId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = name;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = title;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = description;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        // ProjectSoapDO mappings go onto the Call before invoke, as in createProject.
        Call call = getServiceCall("");

        // Register type mappings
        ProjectSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        ProjectSoapDO result = (ProjectSoapDO) soapCallResult;

        return result;
    }

    /**
     * Return the list of available templates
     */
    public ProjectSoapList listTemplates(String sessionId) throws RemoteException {
        // Sends a single string and expects a ProjectSoapList, like getProjectList but without the
        // hierarchy flag.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // The cast assumes a ProjectSoapList reply and returns null unchanged.
        ProjectSoapList result = (ProjectSoapList) soapCallResult;

        return result;
    }

    /**
     * Returns the projects matching the query string
     */
    public ProjectSoapList findProjects(String sessionId, String queryString) throws RemoteException {
        // Sends sessionId and queryString. queryString is rewritten by replaceAll like any other
        // argument, so the server receives it after that rewrite, not as the caller passed it.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = queryString;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // Returns whatever ProjectSoapList the reply deserialized into, or null.
        ProjectSoapList result = (ProjectSoapList) soapCallResult;

        return result;
    }

    /**
     * Lock project
     */
    public ProjectSoapDO lockProject(String sessionId, String projectId) throws RemoteException {
        // lockProject and unLockProject build identical argument lists (sessionId, projectId),
        // register the same ProjectSoapDO mappings and cast the reply the same way.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // The ProjectSoapDO reply is returned without checks.
        ProjectSoapDO result = (ProjectSoapDO) soapCallResult;

        return result;
    }

    /**
     * Unlock project
     */
    public ProjectSoapDO unLockProject(String sessionId, String projectId) throws RemoteException {
        // Sends sessionId and projectId, in the same order as lockProject, with a ProjectSoapDO
        // reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        ProjectSoapDO result = (ProjectSoapDO) soapCallResult;

        return result;
    }

    /**
     * Return project information
     */
    public ProjectSoapDO getProjectData(String sessionId, String projectId) throws RemoteException {
        // Sends two strings and expects a ProjectSoapDO reply; projectId goes through the same
        // rewrite as sessionId.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        ProjectSoapDO result = (ProjectSoapDO) soapCallResult;

        return result;
    }

    /**
     * Return the list of a project's members
     */
    public ProjectMemberSoapList getProjectMemberList(String sessionId, String projectId) throws RemoteException {
        // Registers ProjectMemberSoapList, the reply type; both arguments are strings.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectMemberSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // A reply of any class other than ProjectMemberSoapList throws ClassCastException here.
        ProjectMemberSoapList result = (ProjectMemberSoapList) soapCallResult;

        return result;
    }

    /**
     * Return the list of a project's administrators
     */
    public UserSoapList listProjectAdmins(String sessionId, String projectId) throws RemoteException {
        // Sends sessionId and projectId; the reply is deserialized through the UserSoapList
        // mappings registered below.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        UserSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        UserSoapList result = (UserSoapList) soapCallResult;

        return result;
    }

    /**
     * Return the user groups of a project or project group
     */
    public UserGroupSoapList getUserGroupListForProject(String sessionId, String projectOrProjectGroupId) throws RemoteException {
        // A single argument slot takes either kind of id. This method does not tell them apart; it
        // sends the string after the same rewrite.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectOrProjectGroupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        UserGroupSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        UserGroupSoapList result = (UserGroupSoapList) soapCallResult;

        return result;
    }

    /**
     * Add a new user to the project's member list
     */
    public void addProjectMember(String sessionId, String projectId, String userName) throws RemoteException {
        // Sends sessionId, projectId and userName, in that order. The method is void, so nothing
        // is read back.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = userName;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        // No data classes are involved, so no type mappings are registered before invoke.
        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Add a member to the specified project group
     */
    public void addProjectGroupMember(String sessionId, String projectGroupId, String userName) throws RemoteException {
        // Same shape as addProjectMember, with projectGroupId in the second slot instead of
        // projectId.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectGroupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = userName;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Remove an existing user from a project's member list
     */
    public void removeProjectMember(String sessionId, String projectId, String userName) throws RemoteException {
        // Sends sessionId, projectId and userName, in the same order as addProjectMember.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = userName;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Create a user group
     */
    public UserGroupSoapDO createUserGroup(String sessionId, String fullName, String description) throws RemoteException {
        // Sends sessionId, fullName and description, and expects a UserGroupSoapDO reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = fullName;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = description;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        UserGroupSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        UserGroupSoapDO result = (UserGroupSoapDO) soapCallResult;

        return result;
    }

    /**
     * Returns the information on the specified user group.
     */
    public UserGroupSoapDO getUserGroupData(String sessionId, String groupId) throws RemoteException {
        // Sends sessionId and groupId, and expects a UserGroupSoapDO reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = groupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        UserGroupSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        UserGroupSoapDO result = (UserGroupSoapDO) soapCallResult;

        return result;
    }

    /**
     * Modify user group fields
     */
    public void setUserGroupData(String sessionId, UserGroupSoapDO groupData) throws RemoteException {
        // groupData is added as an object, not rewritten. Because nothing is read back, the
        // UserGroupSoapDO registration here serves only to send the argument.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // A null groupData is added as null; nothing in this method checks it.
        parameters.add(groupData);

        Call call = getServiceCall("");

        // Register type mappings
        UserGroupSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Delete a group of users
     */
    public void deleteUserGroup(String sessionId, String groupId) throws RemoteException {
        // Sends sessionId and groupId with no reply. The plain-string arguments need no
        // registration.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = groupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Return list of all user groups
     */
    public UserGroupSoapList getUserGroupList(String sessionId) throws RemoteException {
        // Sends only sessionId and expects a UserGroupSoapList reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        UserGroupSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        UserGroupSoapList result = (UserGroupSoapList) soapCallResult;

        return result;
    }

    /**
     * Return list of all user groups for user
     */
    public UserGroupSoapList getUserGroupListForUser(String sessionId, String username) throws RemoteException {
        // Adds username after sessionId; the reply type matches getUserGroupList.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = username;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        UserGroupSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        UserGroupSoapList result = (UserGroupSoapList) soapCallResult;

        return result;
    }

    /**
     * Returns an array of users in specified group
     */
    public UserSoapList getUserGroupMembers(String sessionId, String groupId) throws RemoteException {
        // Registers UserSoapList, the reply type, rather than a group type, because the reply
        // lists users.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = groupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        UserSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        UserSoapList result = (UserSoapList) soapCallResult;

        return result;
    }

    /**
     * Add a user to user group
     */
    public void addUserGroupMember(String sessionId, String userGroupId, String userName) throws RemoteException {
        // Sends sessionId, userGroupId and userName, in that order, with no reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = userGroupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = userName;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Remove a user from user group
     */
    public void removeUserGroupMember(String sessionId, String userGroupId, String userName) throws RemoteException {
        // Sends the same three strings in the same order as addUserGroupMember.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = userGroupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = userName;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Create a user
     */
    public UserSoapDO createUser(String sessionId, String userName, String email, String fullName, String organization, String locale, String timeZone, String licenseType, boolean isSuperUser, boolean isRestrictedUser, String password) throws RemoteException {
        // Sends eleven arguments: eight strings, two booleans, then password last. Arguments are
        // passed by position, so the adds must match the remote operation's order exactly.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = userName;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = email;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = fullName;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = organization;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = locale;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = timeZone;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = licenseType;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // isSuperUser then isRestrictedUser are boxed here, between licenseType and password. This
        // makes password the eleventh argument.
        parameters.add(Boolean.valueOf(isSuperUser));
        parameters.add(Boolean.valueOf(isRestrictedUser));
        // password is rewritten like every other String before it is added.
        input = password;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        UserSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // The UserSoapDO reply is returned as deserialized, or null.
        UserSoapDO result = (UserSoapDO) soapCallResult;

        return result;
    }

    /**
     * Return information for a specific user
     */
    public UserSoapDO getUserData(String sessionId, String username) throws RemoteException {
        // Sends sessionId and username, and expects a UserSoapDO reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = username;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        UserSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        UserSoapDO result = (UserSoapDO) soapCallResult;

        return result;
    }

    /**
     * Return information for a specific user
     */
    public User2SoapDO getUserData2(String sessionId, String username) throws RemoteException {
        // Takes the same arguments as getUserData but registers and casts User2SoapDO. Expecting
        // the other method's class from this reply would fail at the cast.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = username;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        User2SoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // A reply that is not a User2SoapDO throws ClassCastException here.
        User2SoapDO result = (User2SoapDO) soapCallResult;

        return result;
    }

    /**
     * Get user by email address
     */
    public UserSoapDO getUserByEmail(String sessionId, String email) throws RemoteException {
        // Sends sessionId and email, and expects a UserSoapDO reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = email;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        UserSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        UserSoapDO result = (UserSoapDO) soapCallResult;

        return result;
    }

    /**
     * Get user by full name
     */
    public UserSoapDO getUserByName(String sessionId, String fullname) throws RemoteException {
        // Sends fullname in the second slot; the reply type matches getUserData.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = fullname;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        UserSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        UserSoapDO result = (UserSoapDO) soapCallResult;

        return result;
    }

    /**
     * Return information for the current user
     */
    public UserSoapDO getCurrentUserData(String sessionId) throws RemoteException {
        // Sends only sessionId; the UserSoapDO mappings registered below handle the reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        UserSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        UserSoapDO result = (UserSoapDO) soapCallResult;

        return result;
    }

    /**
     * Update user information
     */
    public void setUserData2(String sessionId, User2SoapDO userData) throws RemoteException {
        // sessionId is rewritten, while userData is added unchanged as an object. The User2SoapDO
        // registration covers sending it.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        parameters.add(userData);

        Call call = getServiceCall("");

        // Register type mappings
        User2SoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Update user information
     */
    public void setUserData(String sessionId, UserSoapDO userData) throws RemoteException {
        // Same shape as setUserData2, but with UserSoapDO as the argument type and registration.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        parameters.add(userData);

        Call call = getServiceCall("");

        // Register type mappings
        UserSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Returns the users matching the query string
     */
    public UserSoapList findUsers(String sessionId, String queryString) throws RemoteException {
        // Sends sessionId and queryString, and expects a UserSoapList reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = queryString;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        UserSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        UserSoapList result = (UserSoapList) soapCallResult;

        return result;
    }

    /**
     * Return list of registered users
     */
    public UserSoapList getUserList(String sessionId, SoapFilter soapFilter) throws RemoteException {
        // soapFilter is added as an object without any rewrite, and a null filter is added as
        // null.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        parameters.add(soapFilter);

        Call call = getServiceCall("");

        // Register type mappings
        SoapFilter.registerTypeMappings(call);
        // Two registrations go on the same Call: SoapFilter for the argument and UserSoapList for
        // the reply. Dropping either would leave one side of the exchange without its mapping.
        UserSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        UserSoapList result = (UserSoapList) soapCallResult;

        return result;
    }

    /**
     * Return user list
     */
    public User2SoapList getUserList2(String sessionId, SoapFilter soapFilter) throws RemoteException {
        // Takes the same arguments as getUserList, but the reply class is User2SoapList.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        parameters.add(soapFilter);

        Call call = getServiceCall("");

        // Register type mappings
        SoapFilter.registerTypeMappings(call);
        // SoapFilter covers the argument and User2SoapList the reply. Both must be registered
        // before invoke.
        User2SoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        User2SoapList result = (User2SoapList) soapCallResult;

        return result;
    }

    /**
     * Return access level of the project being requested for
     */
    public int getProjectAccessLevel(String sessionId, String projectId) throws RemoteException {
        // Sends sessionId and projectId; the reply is a plain integer, so no registration is
        // needed.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // The reply must be an Integer to unbox. A null reply throws NullPointerException from
        // intValue.
        int result = ((Integer) soapCallResult).intValue();

        return result;
    }

    /**
     * Set access level of the project being requested for
     */
    public void setProjectAccessLevel(String sessionId, String projectId, int accessLevel) throws RemoteException {
        // Sends sessionId, projectId, then accessLevel as the third argument.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // Boxes accessLevel so it can go into the Object list. The value is sent unchanged.
        parameters.add(new Integer(accessLevel));

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Get the list of comments for the specified object
     */
    public CommentSoapList getCommentList(String sessionId, String objectId) throws RemoteException {
        // Sends sessionId and objectId, and expects a CommentSoapList reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = objectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        CommentSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        CommentSoapList result = (CommentSoapList) soapCallResult;

        return result;
    }

    /**
     * Return the list of attachments corresponding to a particular object
     */
    public AttachmentSoapList listAttachments(String sessionId, String objectId) throws RemoteException {
        // Sends sessionId and objectId, and expects an AttachmentSoapList reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = objectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        AttachmentSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        AttachmentSoapList result = (AttachmentSoapList) soapCallResult;

        return result;
    }

    /**
     * Delete an attachment of an object
     */
    public void deleteAttachment(String sessionId, String objectId, String attachmentId) throws RemoteException {
        // Sends sessionId, objectId and attachmentId, in that order, with no reply. Both ids are
        // Strings, so a swap would compile.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = objectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = attachmentId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Create a new association
     */
    public void createAssociation(String sessionId, String originId, String targetId, String description) throws RemoteException {
        // Sends sessionId, originId, targetId and description. Swapping originId and targetId
        // would compile and send the association the other way round.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = originId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = targetId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = description;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Create a new association
     */
    public void createAssociationWithTitles(String sessionId, String originId, String originTitle, String targetId, String targetTitle, String description) throws RemoteException {
        // Each title follows its id: originId, originTitle, targetId, targetTitle, then
        // description. That makes six strings, each rewritten in turn.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = originId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = originTitle;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = targetId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = targetTitle;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = description;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Change the title of an IA corresponding to a particular pluggable object
     */
    public void changeIAObjectTitle(String sessionId, String pluggableObjectId, String pluggableObjectTitle) throws RemoteException {
        // Sends sessionId, pluggableObjectId and pluggableObjectTitle, with no reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = pluggableObjectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = pluggableObjectTitle;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Delete an association
     */
    public void deleteAssociation(String sessionId, String originId, String targetId) throws RemoteException {
        // Sends sessionId, originId and targetId, matching the first three arguments of
        // createAssociation.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = originId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = targetId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Deletes a project
     */
    public void deleteProject(String sessionId, String projectId, boolean noNotification, boolean forceDeleteEvenIfChildFound) throws RemoteException {
        // Two strings followed by two flags, noNotification then forceDeleteEvenIfChildFound. A
        // swap of the flags would compile.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        parameters.add(Boolean.valueOf(noNotification));
        // forceDeleteEvenIfChildFound is the last argument, boxed like noNotification.
        parameters.add(Boolean.valueOf(forceDeleteEvenIfChildFound));

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Return the list of associations corresponding to a particular object
     */
    public AssociationSoapList getAssociationList(String sessionId, String objectId) throws RemoteException {
        // Sends sessionId and objectId, and expects an AssociationSoapList reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = objectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        AssociationSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        AssociationSoapList result = (AssociationSoapList) soapCallResult;

        return result;
    }

    /**
     * Returns the audit history for the given object
     */
    public AuditHistorySoapList getAuditHistoryList(String sessionId, String objectId, boolean includeDerivedChanges) throws RemoteException {
        // Two strings and the includeDerivedChanges flag, with an AuditHistorySoapList reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = objectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        parameters.add(Boolean.valueOf(includeDerivedChanges));

        Call call = getServiceCall("");

        // Register type mappings
        AuditHistorySoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        AuditHistorySoapList result = (AuditHistorySoapList) soapCallResult;

        return result;
    }

    /**
     * Return the version information list of a particular folder
     */
    public VersionInformationSoapList getVersionInformationList(String sessionId, String folderId) throws RemoteException {
        // Sends sessionId and folderId, and expects a VersionInformationSoapList reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = folderId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        VersionInformationSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        VersionInformationSoapList result = (VersionInformationSoapList) soapCallResult;

        return result;
    }

    /**
     * Re-indexes the given object
     */
    public void reindexObject(String sessionId, String objectId) throws RemoteException {
        // Sends sessionId and objectId, with no reply and no type mappings.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = objectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Returns the access mode for the current user
     */
    public String getUserEffectiveMode(String sessionId) throws RemoteException {
        // Sends only sessionId; the String reply is returned after the cast.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Checks if the user is logged in hosted mode or not
     */
    public boolean isHostedMode(String sessionId) throws RemoteException {
        // The Boolean reply is unboxed below, so a null reply throws NullPointerException.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        boolean result = ((Boolean) soapCallResult).booleanValue();

        return result;
    }

    /**
     * Returns the disk usage of a given project
     */
    public long getProjectDiskUsage(String sessionId, String projectId) throws RemoteException {
        // Sends two strings; the reply is a long, so no registration is needed.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // The reply must be a Long. A null reply throws NullPointerException from longValue, and
        // an Integer reply throws ClassCastException.
        long result = ((Long) soapCallResult).longValue();

        return result;
    }

    /**
     * Returns the quota of a given project
     */
    public long getProjectQuota(String sessionId, String projectId) throws RemoteException {
        // Same arguments and Long unboxing as getProjectDiskUsage.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        long result = ((Long) soapCallResult).longValue();

        return result;
    }

    /**
     * Sets the quota of a given project
     */
    public void setProjectQuota(String sessionId, String projectId, long quota) throws RemoteException {
        // Sends sessionId, projectId, then quota boxed as a Long in third position.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // Boxing keeps the full long range, so a quota above the int range is not cut down on the
        // way into the list.
        parameters.add(new Long(quota));

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Returns the GalroTo Server configuration value for the given key
     */
    public String getConfigurationValue(String sessionId, String keyValue) throws RemoteException {
        // keyValue is rewritten like any String, so the key the server receives is the rewritten
        // form.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = keyValue;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Return project information corresponding to a fully qualified path
     */
    public ProjectSoapDO getProjectByPath(String sessionId, String projectPath) throws RemoteException {
        // projectPath goes through replaceAll, so every character of the path is subject to that
        // rewrite before sending.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectPath;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        ProjectSoapDO result = (ProjectSoapDO) soapCallResult;

        return result;
    }

    /**
     * List all users with general permissions in a particular project
     */
    public UserSoapList listUsersWithGeneralPermission(String sessionId, String projectId, String operationString, String folderId) throws RemoteException {
        // Sends four strings with no includeInherited flag, unlike
        // listGroupsWithGeneralPermission, and expects a UserSoapList reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = operationString;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = folderId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        UserSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        UserSoapList result = (UserSoapList) soapCallResult;

        return result;
    }

    /**
     * Check general permission
     */
    public boolean hasGeneralPermission(String sessionId, String username, String projectId, String operationString, String objectId) throws RemoteException {
        // Sends the same five strings, in the same order, as hasPermission.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = username;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = operationString;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = objectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        boolean result = ((Boolean) soapCallResult).booleanValue();

        return result;
    }

    /**
     * Check sitewide role permission
     */
    public boolean hasSitewideRolePermission(String sessionId, String operationString) throws RemoteException {
        // Sends only sessionId and operationString; the Boolean reply is unboxed below.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = operationString;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        boolean result = ((Boolean) soapCallResult).booleanValue();

        return result;
    }

    /**
     * Set parent project of the specified project
     */
    public void setParentProject(String sessionId, String projectId, String parentProjectId) throws RemoteException {
        // Sends sessionId, projectId and parentProjectId. Swapping the two project ids would
        // compile.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = parentProjectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Get project hierarchy paths
     */
    public SoapNamedValues getProjectHierarchyPaths(String sessionId, String[] projectIds) throws RemoteException {
        // projectIds goes into one slot as a whole array, with its elements not rewritten. The
        // reply is mapped through SoapNamedValues.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // A null array is added as null, since only String arguments go through the try blocks.
        parameters.add(projectIds);

        Call call = getServiceCall("");

        // Register type mappings
        SoapNamedValues.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        SoapNamedValues result = (SoapNamedValues) soapCallResult;

        return result;
    }

    /**
     * Get current time
     */
    public long getCurrentTime(String sessionId) throws RemoteException {
        // Sends only sessionId; the reply is unboxed as a Long.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        // A null or non-Long reply throws here instead of yielding a time value.
        long result = ((Long) soapCallResult).longValue();

        return result;
    }

    /**
     * To check if logged in user can receive the updates that it has initiated
     */
    public boolean canReceiveOwnUpdates(String sessionId) throws RemoteException {
        // Sends only sessionId and unboxes a Boolean reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        boolean result = ((Boolean) soapCallResult).booleanValue();

        return result;
    }

    /**
     * Creates a project group
     */
    public ProjectGroupSoapDO createProjectGroup(String sessionId, String title, String description) throws RemoteException {
        // Sends title and description, with no name argument, unlike createProject. The reply is a
        // ProjectGroupSoapDO.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = title;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = description;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectGroupSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        ProjectGroupSoapDO result = (ProjectGroupSoapDO) soapCallResult;

        return result;
    }

    /**
     * Populate projectGroup with specified projects
     */
    public void addProjectsToProjectGroup(String sessionId, String projectGroupId, String[] projectIds) throws RemoteException {
        // Sends sessionId and projectGroupId, rewritten, then projectIds added as one array
        // element.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectGroupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // The array is the last argument here, whereas removeProjectsFromProjectGroup places its
        // array second.
        parameters.add(projectIds);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Retrieves the project group list
     */
    public ProjectGroupSoapList listProjectGroups(String sessionId) throws RemoteException {
        // Sends only sessionId and expects a ProjectGroupSoapList reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectGroupSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        ProjectGroupSoapList result = (ProjectGroupSoapList) soapCallResult;

        return result;
    }

    /**
     * Returns the value object of specified projectGroup
     */
    public ProjectGroupSoapDO getProjectGroupData(String sessionId, String projectGroupId) throws RemoteException {
        // Sends sessionId and projectGroupId, and expects a ProjectGroupSoapDO reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectGroupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectGroupSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        ProjectGroupSoapDO result = (ProjectGroupSoapDO) soapCallResult;

        return result;
    }

    /**
     * Updates the project group
     */
    public void setProjectGroupData(String sessionId, ProjectGroupSoapDO projectGroupData) throws RemoteException {
        // projectGroupData is added unchanged. The ProjectGroupSoapDO registration serves only to
        // send it, since the reply is dropped.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        parameters.add(projectGroupData);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectGroupSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Add the list of admins to the specified project group
     */
    public void addProjectGroupAdmins(String sessionId, String projectGroupId, String[] usernames) throws RemoteException {
        // usernames is sent as one array argument, and its names are not passed through
        // replaceAll.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectGroupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        parameters.add(usernames);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Remove the list of admins from the specified project group
     */
    public void removeProjectGroupAdmins(String sessionId, String projectGroupId, String[] usernames) throws RemoteException {
        // Same argument layout as addProjectGroupAdmins.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectGroupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        parameters.add(usernames);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Returns the member projects of the specified project group
     */
    public ProjectSoapList getMemberProjectsForProjectGroup(String sessionId, String projectGroupId) throws RemoteException {
        // Sends sessionId and projectGroupId, and expects a ProjectSoapList reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectGroupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        ProjectSoapList result = (ProjectSoapList) soapCallResult;

        return result;
    }

    /**
     * Remove list of projects from specified projectGroup
     */
    public void removeProjectsFromProjectGroup(String sessionId, String[] projectMemberIds, String projectGroupId) throws RemoteException {
        // The order is sessionId, then the projectMemberIds array, then projectGroupId. This is
        // the reverse of addProjectsToProjectGroup, so copying adds between the two would shift
        // the arguments.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // The array is added whole between the two rewritten strings.
        parameters.add(projectMemberIds);
        input = projectGroupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Remove a member from the specified project group
     */
    public void removeProjectGroupMember(String sessionId, String projectGroupId, String userName) throws RemoteException {
        // Sends sessionId, projectGroupId and userName, in the same order as
        // addProjectGroupMember.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectGroupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = userName;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Returns the list of members of specified project group
     */
    public ProjectGroupMemberSoapList getProjectGroupMemberList(String sessionId, String projectGroupId) throws RemoteException {
        // Sends sessionId and projectGroupId, and expects a ProjectGroupMemberSoapList reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectGroupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectGroupMemberSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        ProjectGroupMemberSoapList result = (ProjectGroupMemberSoapList) soapCallResult;

        return result;
    }

    /**
     * Return the list of project groups to which the specified project belongs
     */
    public ProjectGroupSoapList getProjectGroupsForProject(String sessionId, String projectId) throws RemoteException {
        // Sends sessionId and projectId, and expects a ProjectGroupSoapList reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectGroupSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        ProjectGroupSoapList result = (ProjectGroupSoapList) soapCallResult;

        return result;
    }

    /**
     * Return the list of project groups to which the specified project belongs
     */
    public ProjectGroupSoapList getProjectGroupsForProject1(String sessionId, String projectId) throws RemoteException {
        // Builds the same argument list, registers the same mappings and applies the same cast as
        // getProjectGroupsForProject.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        ProjectGroupSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        ProjectGroupSoapList result = (ProjectGroupSoapList) soapCallResult;

        return result;
    }

    /**
     * Deletes a project group
     */
    public void deleteProjectGroup(String sessionId, String projectGroupId, boolean forceDeleteEvenIfMemberProjectFound) throws RemoteException {
        // Two strings, then forceDeleteEvenIfMemberProjectFound boxed as the third argument.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectGroupId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        parameters.add(Boolean.valueOf(forceDeleteEvenIfMemberProjectFound));

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Returns list of users having a particular permission on a given object
     */
    public UserSoapList listUsersWithPermissionOnObject(String sessionId, String operationString, String objectId, int flag) throws RemoteException {
        // Three strings, then flag boxed as an Integer in fourth position; the reply is a
        // UserSoapList.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = operationString;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = objectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // Boxes the int flag so it can go into the Object list, unchanged in value.
        parameters.add(new Integer(flag));

        Call call = getServiceCall("");

        // Register type mappings
        UserSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        UserSoapList result = (UserSoapList) soapCallResult;

        return result;
    }

    /**
     * Gets the session id given a one-time token
     */
    public String getSessionId(String oneTimeToken) throws RemoteException {
        // Sends oneTimeToken as its only argument, with no session id, and returns the String
        // reply.
        List parameters = new ArrayList();
        String input = oneTimeToken;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Gets the jsession given a one-time token
     */
    public String getJSessionId(String oneTimeToken) throws RemoteException {
        // Same shape as getSessionId: the token goes through the rewrite, and the String reply is
        // cast.
        List parameters = new ArrayList();
        String input = oneTimeToken;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Gets the Web JSessionId and SOAP SessionId given a one-time token
     */
    public String getWebAndSoapSessionId(String oneTimeToken) throws RemoteException {
        // Returns a single String. This method does not split or parse it.
        List parameters = new ArrayList();
        String input = oneTimeToken;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Gets the broadcast message
     */
    public String getBroadCastMessage(String sessionId) throws RemoteException {
        // Sends only sessionId; the String reply is returned unchecked.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Gets the Web JSessionId given an SOAP SessionId
     */
    public String getJSessionBySoapId(String soapId) throws RemoteException {
        // Sends soapId as the only argument, rewritten like any String.
        List parameters = new ArrayList();
        String input = soapId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Gets the Web userSession given an SOAP SessionId
     */
    public String getUserSessionBySoapId(String soapId) throws RemoteException {
        // Same single-argument shape as getJSessionBySoapId, with a String reply.
        List parameters = new ArrayList();
        String input = soapId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Creates a site-wide linked application
     */
    public String createSiteWideLinkedApp(String sessionId, String title, String applicationUrl, String applicationType, boolean singleSignon) throws RemoteException {
        // Four strings, then singleSignon boxed in fifth position; the reply is a String.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = title;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = applicationUrl;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = applicationType;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // singleSignon is the last argument; it is boxed, not rewritten.
        parameters.add(Boolean.valueOf(singleSignon));

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Creates project level linked app instance
     */
    public String createProjectLinkedApp(String sessionId, String projectId, String title, String applicationUrl, String iconKey, String iconFileName, String iconMimeType, boolean singleSignon) throws RemoteException {
        // Eight arguments: seven strings rewritten in turn, then singleSignon. All seven strings
        // share one type, so misordered adds would compile.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = title;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = applicationUrl;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = iconKey;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = iconFileName;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = iconMimeType;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // The boxed flag follows iconMimeType as the eighth argument.
        parameters.add(Boolean.valueOf(singleSignon));

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        String result = (String) soapCallResult;

        return result;
    }

    /**
     * Returns linked application value object
     */
    public LinkedApplicationSoapDO getLinkedApplicationData(String sessionId, String linkedAppId) throws RemoteException {
        // Sends sessionId and linkedAppId, and expects a LinkedApplicationSoapDO reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = linkedAppId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        LinkedApplicationSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        LinkedApplicationSoapDO result = (LinkedApplicationSoapDO) soapCallResult;

        return result;
    }

    /**
     * Updates linked application information
     */
    public void setLinkedApplicationData(String sessionId, LinkedApplicationSoapDO linkedApplicationSoapDO, String iconKey, String iconFileName, String iconMimeType) throws RemoteException {
        // The data object sits second, between sessionId and the three icon strings. Only the
        // strings are rewritten.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        // linkedApplicationSoapDO is added unchanged. The registration below covers sending it,
        // since the reply is dropped.
        parameters.add(linkedApplicationSoapDO);
        input = iconKey;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = iconFileName;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = iconMimeType;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        LinkedApplicationSoapDO.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Removes the linked application instance
     */
    public void deleteLinkedApp(String sessionId, String linkedAppId) throws RemoteException {
        // Sends sessionId and linkedAppId, with no reply and no registration.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = linkedAppId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        call.invoke(args);
    }

    /**
     * Get the list of site-wide linked applications
     */
    public LinkedApplicationSoapList listSiteWideLinkedApps(String sessionId) throws RemoteException {
        // Sends only sessionId and expects a LinkedApplicationSoapList reply.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        LinkedApplicationSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        LinkedApplicationSoapList result = (LinkedApplicationSoapList) soapCallResult;

        return result;
    }

    /**
     * Returns the list of linked applications of a given project
     */
    public LinkedApplicationSoapList listProjectLinkedApps(String sessionId, String projectId) throws RemoteException {
        // Adds projectId after sessionId; the reply type matches listSiteWideLinkedApps.
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);
        input = projectId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");

        // Register type mappings
        LinkedApplicationSoapList.registerTypeMappings(call);

        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        LinkedApplicationSoapList result = (LinkedApplicationSoapList) soapCallResult;

        return result;
    }

    /**
     * Sends only sessionId and unboxes a Boolean reply, so a null reply throws
     * NullPointerException.
     */
    public boolean isSoapRedirectPostOnlyMode(String sessionId) throws RemoteException {
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        boolean result = ((Boolean) soapCallResult).booleanValue();

        return result;
    }

    /**
     * Sends only sessionId and returns the String reply as is, or null.
     */
    public String getOneTimeToken(String sessionId) throws RemoteException {
        List parameters = new ArrayList();
        String input = sessionId;
        try {
            input = (String) input.replaceAll("", " ");
        } catch(java.lang.NullPointerException npe) {}
        parameters.add(input);

        Call call = getServiceCall("");
        // Build the arguments
        Object[] args = parameters.toArray(new Object[0]);

        // Invoke the operation
        Object soapCallResult = call.invoke(args);

        String result = (String) soapCallResult;

        return result;
    }
}
