/*
 * Client-side proxy that turns each method call into a remote SOAP invocation through the Apache
 * Axis Call API. Every method follows the same path: it collects its parameters into an ordered
 * list, passes each non-null String through replaceAll, and sends arrays, byte arrays and data
 * objects as they are. It then takes a Call from the inherited getServiceCall, registers mappings
 * for any custom types that travel in either direction, invokes the call with the list as an
 * Object array, and casts the reply to the declared return type. No fields are kept here;
 * connection state lives in the superclass, built from the URL given to the constructor. Numbered
 * variants of a method differ in their parameter list and in the data-object class they send or
 * expect back.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Implements IPluggableAppSoap purely by delegation. No method here validates arguments or catches
 * faults, so any AxisFault raised by invoke reaches the caller unchanged as a RemoteException,
 * since AxisFault extends RemoteException.
 */
public class PluggableAppSoapStub extends ClientSoapStub implements
        IPluggableAppSoap {
    /**
     * The URL is handed straight to ClientSoapStub and never read again in this class, so every
     * call below goes to whatever endpoint the superclass was built for.
     */
    public PluggableAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Sends only the session id and expects a PluggableComponentSoapList back. The type mappings
     * are registered before invoke so Axis can deserialize the reply into that class; without them
     * the returned element would not become that type and the cast at the end could fail.
     */
    public PluggableComponentSoapList listPluggableComponents( String sessionId )
            throws RemoteException {
        // The list order is the positional order of the SOAP parameters. Adding, removing or
        // reordering entries changes which server parameter receives each value, so it must stay
        // in step with the service signature.
        List _args = new ArrayList();
        // The ternary sends a null session id as null instead of dereferencing it, which would
        // throw NullPointerException; only a non-null value goes through replaceAll before it is
        // sent.
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );

        // The Call comes from the superclass. Type mappings have to be registered on it after it
        // is obtained and before invoke runs, which is the order every method below keeps.
        Call _call = getServiceCall( "" );
        PluggableComponentSoapList.registerTypeMappings( _call );
        // invoke blocks until the server replies. A SOAP fault or transport error surfaces here as
        // a RemoteException, and the method throws it on without handling.
        Object _resp = _call.invoke( _args.toArray() );

        // A null reply casts to null without error, so callers must allow for null. A reply of any
        // other type throws ClassCastException here rather than RemoteException.
        return ( PluggableComponentSoapList ) _resp;
    }

    /**
     * Sends the same single argument as listPluggableComponents but registers and casts to
     * PluggableComponent2SoapList, so the two methods differ only in how the reply is mapped.
     */
    public PluggableComponent2SoapList listPluggableComponents2(
            String sessionId ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponent2SoapList.registerTypeMappings( _call );
        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponent2SoapList ) _resp;
    }

    /**
     * Adds the category as the second positional argument after the session id. A null category is
     * sent as null, and the reply is mapped with the same list type that listPluggableComponents2
     * uses.
     */
    public PluggableComponent2SoapList listPluggableComponentsByCategory(
            String sessionId, String category ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( category == null ) ? category : category.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponent2SoapList.registerTypeMappings( _call );
        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponent2SoapList ) _resp;
    }

    /**
     * Sends five arguments in the fixed order session, project, pluggable id, parameter array,
     * prefix, and returns the SoapNamedValues the server sends back.
     */
    public SoapNamedValues enablePluggableComponent(
            final String sessionId, final String projectID, final String pluggableId, final PluggableComponentParameterSoapDO[] params,
            final String prefix ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( projectID == null ) ? projectID : projectID.replaceAll( "", " " ) );
        _args.add( ( pluggableId == null ) ? pluggableId : pluggableId.replaceAll( "", " " ) );
        // The parameter array goes out as given, null included. Unlike the strings it is not
        // rewritten, so each element is serialized exactly as the caller built it.
        _args.add( params );
        _args.add( ( prefix == null ) ? prefix : prefix.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        // Two registrations are needed: the parameter class lets Axis serialize the outgoing
        // array, and SoapNamedValues lets it deserialize the reply. Dropping either breaks one
        // direction of the exchange.
        PluggableComponentParameterSoapDO.registerTypeMappings( _call );
        SoapNamedValues.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( SoapNamedValues ) _resp;
    }

    /**
     * Two strings go in and an array of parameter objects comes out. Only the element class is
     * registered, and the cast assumes Axis turns the reply into a
     * PluggableComponentParameterSoapDO array.
     */
    public PluggableComponentParameterSoapDO[] getProjectConfigParameterData(
            final String sessionId, final String linkId ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( linkId == null ) ? linkId : linkId.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponentParameterSoapDO.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponentParameterSoapDO[] ) _resp;
    }

    /**
     * Sends session, project id and parameter array, in that order. Custom types travel both ways,
     * so both mapping sets are registered before invoke.
     */
    public SoapNamedValues editProjectConfigurationParameters(
            final String sessionId, final String projectId,
            final PluggableComponentParameterSoapDO[] paramDO ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( projectId == null ) ? projectId : projectId.replaceAll( "", " " ) );
        _args.add( paramDO );

        Call _call = getServiceCall( "" );
        PluggableComponentParameterSoapDO.registerTypeMappings( _call );
        SoapNamedValues.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( SoapNamedValues ) _resp;
    }

    /**
     * Same exchange as editProjectConfigurationParameters but with the integrated application id
     * inserted as the second argument, which moves the project id to third place and the array to
     * fourth.
     */
    public SoapNamedValues editProjectConfigurationParameters2(
            final String sessionId, final String integratedAppId, final String projectId,
            final PluggableComponentParameterSoapDO[] paramDO ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( integratedAppId == null ) ? integratedAppId : integratedAppId.replaceAll( "", " " ) );
        _args.add( ( projectId == null ) ? projectId : projectId.replaceAll( "", " " ) );
        _args.add( paramDO );

        Call _call = getServiceCall( "" );
        PluggableComponentParameterSoapDO.registerTypeMappings( _call );
        SoapNamedValues.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( SoapNamedValues ) _resp;
    }

    /**
     * Void operation: no mapping is registered because no custom type travels either way, and a
     * RemoteException from invoke is the only sign of failure.
     */
    public void removeProjectIntegratedApplication(
            final String sessionId, final String linkId ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( linkId == null ) ? linkId : linkId.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );

        // The reply value is discarded because the method returns nothing.
        _call.invoke( _args.toArray() );
    }

    /**
     * Session and project id go out as plain strings. Only the reply type
     * LinkPluggableComponentSoapList needs a mapping, because it is the only custom type involved.
     */
    public LinkPluggableComponentSoapList listPluggableComponentsForProject(
            final String sessionId, final String projectId ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( projectId == null ) ? projectId : projectId.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        LinkPluggableComponentSoapList.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( LinkPluggableComponentSoapList ) _resp;
    }

    /**
     * Three strings go in and one String comes out. No mapping is registered because Axis handles
     * String with its built-in serializers.
     */
    public String getLinkPlugId( final String sessionId, final String projectPath,
                                 final String baseUrl ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( projectPath == null ) ? projectPath : projectPath.replaceAll( "", " " ) );
        _args.add( ( baseUrl == null ) ? baseUrl : baseUrl.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );

        Object _resp = _call.invoke( _args.toArray() );

        return ( String ) _resp;
    }

    /**
     * Same shape as getLinkPlugId with two arguments. The reply is cast straight to String and is
     * null when the server returns none.
     */
    public String getProjectPathByIntegratedAppId(
            final String sessionId, final String linkId ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( linkId == null ) ? linkId : linkId.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );

        Object _resp = _call.invoke( _args.toArray() );

        return ( String ) _resp;
    }

    /**
     * Sends session id and link id and returns the server's String unchanged; no custom type is
     * involved, so no mapping step is needed.
     */
    public String getBaseUrlByLinkId( final String sessionId, final String linkId )
            throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( linkId == null ) ? linkId : linkId.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );

        Object _resp = _call.invoke( _args.toArray() );

        return ( String ) _resp;
    }

    /**
     * Sends session id and base URL, in that order, and casts the reply to String.
     */
    public String getPlugIdByBaseUrl( final String sessionId, final String baseUrl )
            throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( baseUrl == null ) ? baseUrl : baseUrl.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );

        Object _resp = _call.invoke( _args.toArray() );

        return ( String ) _resp;
    }

    /**
     * Sends seventeen arguments in declaration order, mixing rewritten strings with two arrays
     * passed as they are: the parameter array at position eleven and the permission array at
     * position thirteen. The server sees them only by position, so each entry must stay where it
     * is.
     */
    public PluggableComponentSoapDO createIntegratedApplication(
            final String sessionId, final String plugName, final String description,
            final String baseUrl, final String goUrl, final String prefix,
            final String isScmRequired, final String requireProjPrefix, final String iconFileId,
            final String endPoint, final PluggableComponentParameterSoapDO[] paramDO,
            final String adminUrl, final PluggablePermissionSoapDO[] permSoapDO,
            final String pceInputType, final String pceResultFormat, final String pceDescription,
            final String pceTitle ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( plugName == null ) ? plugName : plugName.replaceAll( "", " " ) );
        _args.add( ( description == null ) ? description : description.replaceAll( "", " " ) );
        _args.add( ( baseUrl == null ) ? baseUrl : baseUrl.replaceAll( "", " " ) );
        _args.add( ( goUrl == null ) ? goUrl : goUrl.replaceAll( "", " " ) );
        _args.add( ( prefix == null ) ? prefix : prefix.replaceAll( "", " " ) );
        _args.add( ( isScmRequired == null ) ? isScmRequired : isScmRequired.replaceAll( "", " " ) );
        _args.add( ( requireProjPrefix == null ) ? requireProjPrefix : requireProjPrefix.replaceAll( "", " " ) );
        _args.add( ( iconFileId == null ) ? iconFileId : iconFileId.replaceAll( "", " " ) );
        _args.add( ( endPoint == null ) ? endPoint : endPoint.replaceAll( "", " " ) );
        // The parameter array sits between endPoint and adminUrl. It is sent unmodified, and null
        // stays null.
        _args.add( paramDO );
        _args.add( ( adminUrl == null ) ? adminUrl : adminUrl.replaceAll( "", " " ) );
        // The permission array is the second custom-type argument and needs the
        // PluggablePermissionSoapDO mapping registered below.
        _args.add( permSoapDO );
        _args.add( ( pceInputType == null ) ? pceInputType : pceInputType.replaceAll( "", " " ) );
        _args.add( ( pceResultFormat == null ) ? pceResultFormat : pceResultFormat.replaceAll( "", " " ) );
        _args.add( ( pceDescription == null ) ? pceDescription : pceDescription.replaceAll( "", " " ) );
        _args.add( ( pceTitle == null ) ? pceTitle : pceTitle.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        // Three mappings are registered: two for the arrays going out and one for the
        // PluggableComponentSoapDO coming back. Omitting any of them breaks either request
        // serialization or reply deserialization.
        PluggableComponentParameterSoapDO.registerTypeMappings( _call );
        PluggablePermissionSoapDO.registerTypeMappings( _call );
        PluggableComponentSoapDO.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponentSoapDO ) _resp;
    }

    /**
     * Extends createIntegratedApplication by inserting isPageComponentRequired after the
     * permission array and appending idPattern and serviceType at the end, giving twenty
     * arguments. The reply is read as PluggableComponent2SoapDO.
     */
    public PluggableComponent2SoapDO createIntegratedApplication2(
            final String sessionId, final String plugName, final String description,
            final String baseUrl, final String goUrl, final String prefix,
            final String isScmRequired, final String requireProjPrefix, final String iconFileId,
            final String endPoint, final PluggableComponentParameterSoapDO[] paramDO,
            final String adminUrl, final PluggablePermissionSoapDO[] permSoapDO,
            final String isPageComponentRequired, final String pceInputType, final String pceResultFormat,
            final String pceDescription, final String pceTitle, final String idPattern,
            final String serviceType ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( plugName == null ) ? plugName : plugName.replaceAll( "", " " ) );
        _args.add( ( description == null ) ? description : description.replaceAll( "", " " ) );
        _args.add( ( baseUrl == null ) ? baseUrl : baseUrl.replaceAll( "", " " ) );
        _args.add( ( goUrl == null ) ? goUrl : goUrl.replaceAll( "", " " ) );
        _args.add( ( prefix == null ) ? prefix : prefix.replaceAll( "", " " ) );
        _args.add( ( isScmRequired == null ) ? isScmRequired : isScmRequired.replaceAll( "", " " ) );
        _args.add( ( requireProjPrefix == null ) ? requireProjPrefix : requireProjPrefix.replaceAll( "", " " ) );
        _args.add( ( iconFileId == null ) ? iconFileId : iconFileId.replaceAll( "", " " ) );
        _args.add( ( endPoint == null ) ? endPoint : endPoint.replaceAll( "", " " ) );
        _args.add( paramDO );
        _args.add( ( adminUrl == null ) ? adminUrl : adminUrl.replaceAll( "", " " ) );
        _args.add( permSoapDO );
        // Sits between the permission array and pceInputType; moving it would shift every later
        // argument onto the wrong server parameter.
        _args.add( ( isPageComponentRequired == null ) ? isPageComponentRequired : isPageComponentRequired.replaceAll( "", " " ) );
        _args.add( ( pceInputType == null ) ? pceInputType : pceInputType.replaceAll( "", " " ) );
        _args.add( ( pceResultFormat == null ) ? pceResultFormat : pceResultFormat.replaceAll( "", " " ) );
        _args.add( ( pceDescription == null ) ? pceDescription : pceDescription.replaceAll( "", " " ) );
        _args.add( ( pceTitle == null ) ? pceTitle : pceTitle.replaceAll( "", " " ) );
        // idPattern and serviceType are the last two positions, so they are the only additions
        // that leave the earlier positions unchanged.
        _args.add( ( idPattern == null ) ? idPattern : idPattern.replaceAll( "", " " ) );
        _args.add( ( serviceType == null ) ? serviceType : serviceType.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponentParameterSoapDO.registerTypeMappings( _call );
        PluggablePermissionSoapDO.registerTypeMappings( _call );
        PluggableComponent2SoapDO.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponent2SoapDO ) _resp;
    }

    /**
     * Like createIntegratedApplication2, but the single icon file id is replaced by three strings
     * (key, name and MIME type). The list grows to twenty-two entries, with the parameter array at
     * position thirteen and the permissions at fifteen.
     */
    public PluggableComponent2SoapDO createIntegratedApplication3(
            final String sessionId, final String plugName, final String description,
            final String baseUrl, final String goUrl, final String prefix,
            final String isScmRequired, final String requireProjPrefix, final String iconFileKey,
            final String iconFileName, final String iconMimeType, final String endPoint, final PluggableComponentParameterSoapDO[] paramDO,
            final String adminUrl, final PluggablePermissionSoapDO[] permSoapDO, final String isPageComponentRequired, final String pceInputType,
            final String pceResultFormat, final String pceDescription, final String pceTitle, final String idPattern,
            final String serviceType ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( plugName == null ) ? plugName : plugName.replaceAll( "", " " ) );
        _args.add( ( description == null ) ? description : description.replaceAll( "", " " ) );
        _args.add( ( baseUrl == null ) ? baseUrl : baseUrl.replaceAll( "", " " ) );
        _args.add( ( goUrl == null ) ? goUrl : goUrl.replaceAll( "", " " ) );
        _args.add( ( prefix == null ) ? prefix : prefix.replaceAll( "", " " ) );
        _args.add( ( isScmRequired == null ) ? isScmRequired : isScmRequired.replaceAll( "", " " ) );
        _args.add( ( requireProjPrefix == null ) ? requireProjPrefix : requireProjPrefix.replaceAll( "", " " ) );
        _args.add( ( iconFileKey == null ) ? iconFileKey : iconFileKey.replaceAll( "", " " ) );
        _args.add( ( iconFileName == null ) ? iconFileName : iconFileName.replaceAll( "", " " ) );
        _args.add( ( iconMimeType == null ) ? iconMimeType : iconMimeType.replaceAll( "", " " ) );
        _args.add( ( endPoint == null ) ? endPoint : endPoint.replaceAll( "", " " ) );
        _args.add( paramDO );
        _args.add( ( adminUrl == null ) ? adminUrl : adminUrl.replaceAll( "", " " ) );
        _args.add( permSoapDO );
        _args.add( ( isPageComponentRequired == null ) ? isPageComponentRequired : isPageComponentRequired.replaceAll( "", " " ) );
        _args.add( ( pceInputType == null ) ? pceInputType : pceInputType.replaceAll( "", " " ) );
        _args.add( ( pceResultFormat == null ) ? pceResultFormat : pceResultFormat.replaceAll( "", " " ) );
        _args.add( ( pceDescription == null ) ? pceDescription : pceDescription.replaceAll( "", " " ) );
        _args.add( ( pceTitle == null ) ? pceTitle : pceTitle.replaceAll( "", " " ) );
        _args.add( ( idPattern == null ) ? idPattern : idPattern.replaceAll( "", " " ) );
        _args.add( ( serviceType == null ) ? serviceType : serviceType.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponentParameterSoapDO.registerTypeMappings( _call );
        PluggablePermissionSoapDO.registerTypeMappings( _call );
        PluggableComponent2SoapDO.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponent2SoapDO ) _resp;
    }

    /**
     * Sends the whole application description as one PluggableComponent3SoapDO instead of loose
     * fields, followed by the three icon strings. The same class describes both the request object
     * and the reply.
     */
    public PluggableComponent3SoapDO createIntegratedApplication4(
            final String sessionId, final PluggableComponent3SoapDO soapDO, final String iconFileKey, final String iconFileName, final String iconMimeType ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        // The data object is sent as given; it is serialized through the mapping registered below.
        _args.add( soapDO );
        _args.add( ( iconFileKey == null ) ? iconFileKey : iconFileKey.replaceAll( "", " " ) );
        _args.add( ( iconFileName == null ) ? iconFileName : iconFileName.replaceAll( "", " " ) );
        _args.add( ( iconMimeType == null ) ? iconMimeType : iconMimeType.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponent3SoapDO.registerTypeMappings( _call );
        PluggableComponent3SoapDO.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponent3SoapDO ) _resp;
    }

    /**
     * Same exchange as createIntegratedApplication4, using PluggableComponent4SoapDO for both the
     * request object and the reply.
     */
    public PluggableComponent4SoapDO createIntegratedApplication5(
            final String sessionId, final PluggableComponent4SoapDO soapDO, final String iconFileKey, final String iconFileName, final String iconMimeType ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( soapDO );
        _args.add( ( iconFileKey == null ) ? iconFileKey : iconFileKey.replaceAll( "", " " ) );
        _args.add( ( iconFileName == null ) ? iconFileName : iconFileName.replaceAll( "", " " ) );
        _args.add( ( iconMimeType == null ) ? iconMimeType : iconMimeType.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponent4SoapDO.registerTypeMappings( _call );
        PluggableComponent4SoapDO.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponent4SoapDO ) _resp;
    }

    /**
     * Sends the deployment and application XML as two byte arrays, passed through as they are,
     * plus an icon file id that is rewritten like the other strings. Only the reply type is
     * registered because Axis maps byte arrays with its built-in serializers.
     */
    public PluggableComponentSoapDO createIntegratedApplicationFromXMLFiles(
            final String sessionId, final byte[] depXmlByteArray, final byte[] appXmlByteArray,
            final String iconFileId ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        // The byte arrays are not copied here, so changes the caller makes before invoke returns
        // would show in what is serialized.
        _args.add( depXmlByteArray );
        _args.add( appXmlByteArray );
        _args.add( ( iconFileId == null ) ? iconFileId : iconFileId.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponentSoapDO.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponentSoapDO ) _resp;
    }

    /**
     * Builds the same request as createIntegratedApplicationFromXMLFiles; only the reply mapping
     * and the cast differ, using PluggableComponent2SoapDO.
     */
    public PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles2(
            final String sessionId, final byte[] depXmlByteArray, final byte[] appXmlByteArray,
            final String iconFileId ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( depXmlByteArray );
        _args.add( appXmlByteArray );
        _args.add( ( iconFileId == null ) ? iconFileId : iconFileId.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponent2SoapDO.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponent2SoapDO ) _resp;
    }

    /**
     * Replaces the icon file id with three icon strings, giving six arguments in the order
     * session, deployment XML, application XML, key, name, MIME type.
     */
    public PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles3(
            final String sessionId, final byte[] depXmlByteArray, final byte[] appXmlByteArray,
            final String iconFileKey, final String iconFileName, final String iconMimeType ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( depXmlByteArray );
        _args.add( appXmlByteArray );
        _args.add( ( iconFileKey == null ) ? iconFileKey : iconFileKey.replaceAll( "", " " ) );
        _args.add( ( iconFileName == null ) ? iconFileName : iconFileName.replaceAll( "", " " ) );
        _args.add( ( iconMimeType == null ) ? iconMimeType : iconMimeType.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponent2SoapDO.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponent2SoapDO ) _resp;
    }

    /**
     * Sends the same request as createIntegratedApplicationFromXMLFiles3 and reads the reply as
     * PluggableComponent3SoapDO.
     */
    public PluggableComponent3SoapDO createIntegratedApplicationFromXMLFiles4(
            final String sessionId, final byte[] depXmlByteArray, final byte[] appXmlByteArray, final String iconFileKey, final String iconFileName,
            final String iconMimeType ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( depXmlByteArray );
        _args.add( appXmlByteArray );
        _args.add( ( iconFileKey == null ) ? iconFileKey : iconFileKey.replaceAll( "", " " ) );
        _args.add( ( iconFileName == null ) ? iconFileName : iconFileName.replaceAll( "", " " ) );
        _args.add( ( iconMimeType == null ) ? iconMimeType : iconMimeType.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponent3SoapDO.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponent3SoapDO ) _resp;
    }

    /**
     * Sends the same six arguments as the two previous XML variants and reads the reply as
     * PluggableComponent4SoapDO.
     */
    public PluggableComponent4SoapDO createIntegratedApplicationFromXMLFiles5(
            final String sessionId, final byte[] depXmlByteArray, final byte[] appXmlByteArray, final String iconFileKey,
            final String iconFileName, final String iconMimeType ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( depXmlByteArray );
        _args.add( appXmlByteArray );
        _args.add( ( iconFileKey == null ) ? iconFileKey : iconFileKey.replaceAll( "", " " ) );
        _args.add( ( iconFileName == null ) ? iconFileName : iconFileName.replaceAll( "", " " ) );
        _args.add( ( iconMimeType == null ) ? iconMimeType : iconMimeType.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponent4SoapDO.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponent4SoapDO ) _resp;
    }

    /**
     * Looks up an application by name with two string arguments. Whether an unknown name produces
     * null or a fault is up to the server; a null reply casts to null here.
     */
    public PluggableComponentSoapDO getIntegratedApplicationByName(
            final String sessionId, final String plugName ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( plugName == null ) ? plugName : plugName.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponentSoapDO.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponentSoapDO ) _resp;
    }

    /**
     * Sends the same two-string request as getIntegratedApplicationByName, but maps and casts the
     * reply as PluggableComponent2SoapDO.
     */
    public PluggableComponent2SoapDO getIntegratedApplicationByName2(
            final String sessionId, final String integratedAppName ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( integratedAppName == null ) ? integratedAppName : integratedAppName.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponent2SoapDO.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponent2SoapDO ) _resp;
    }

    /**
     * Same lookup, with the reply read as PluggableComponent3SoapDO.
     */
    public PluggableComponent3SoapDO getIntegratedApplicationByName3(
            final String sessionId, final String integratedAppName ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( integratedAppName == null ) ? integratedAppName : integratedAppName.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponent3SoapDO.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponent3SoapDO ) _resp;
    }

    /**
     * Same lookup, with the reply read as PluggableComponent4SoapDO.
     */
    public PluggableComponent4SoapDO getIntegratedApplicationByName4(
            final String sessionId, final String integratedAppName ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( integratedAppName == null ) ? integratedAppName : integratedAppName.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );
        PluggableComponent4SoapDO.registerTypeMappings( _call );

        Object _resp = _call.invoke( _args.toArray() );

        return ( PluggableComponent4SoapDO ) _resp;
    }

    /**
     * Sends the data object for the server to apply. The mapping is registered for serializing the
     * request, not the reply, because nothing is read back.
     */
    public void editIntegratedApplication(
            final String sessionId, final PluggableComponentSoapDO soapDO ) throws RemoteException {
        List _args = new ArrayList();

        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( soapDO );

        Call _call = getServiceCall( "" );
        PluggableComponentSoapDO.registerTypeMappings( _call );

        _call.invoke( _args.toArray() );
    }

    /**
     * Same as editIntegratedApplication, but the object sent is a PluggableComponent2SoapDO with
     * its own mapping.
     */
    public void editIntegratedApplication2(
            final String sessionId, final PluggableComponent2SoapDO soapDO ) throws RemoteException {
        List _args = new ArrayList();

        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( soapDO );

        Call _call = getServiceCall( "" );
        PluggableComponent2SoapDO.registerTypeMappings( _call );

        _call.invoke( _args.toArray() );
    }

    /**
     * Same void update, sending a PluggableComponent3SoapDO.
     */
    public void editIntegratedApplication3(
            final String sessionId, final PluggableComponent3SoapDO soapDO ) throws RemoteException {
        List _args = new ArrayList();

        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( soapDO );

        Call _call = getServiceCall( "" );
        PluggableComponent3SoapDO.registerTypeMappings( _call );

        _call.invoke( _args.toArray() );
    }

    /**
     * Same void update, sending a PluggableComponent4SoapDO.
     */
    public void editIntegratedApplication4(
            final String sessionId, final PluggableComponent4SoapDO soapDO ) throws RemoteException {
        List _args = new ArrayList();

        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( soapDO );

        Call _call = getServiceCall( "" );
        PluggableComponent4SoapDO.registerTypeMappings( _call );

        _call.invoke( _args.toArray() );
    }

    /**
     * Sends five arguments: session, integrated application id, deployment XML bytes, application
     * XML bytes and icon file id. No mapping is registered because only strings and byte arrays
     * travel and the reply is discarded.
     */
    public void editIntegratedApplicationFromXMLFiles(
            final String sessionId, final String integratedAppId, final byte[] depXmlByteArray,
            final byte[] appXmlByteArray, final String iconFileId ) throws RemoteException {
        List _args = new ArrayList();

        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( integratedAppId == null ) ? integratedAppId : integratedAppId.replaceAll( "", " " ) );
        _args.add( depXmlByteArray );
        _args.add( appXmlByteArray );
        _args.add( ( iconFileId == null ) ? iconFileId : iconFileId.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );

        _call.invoke( _args.toArray() );
    }

    /**
     * All five arguments are strings, each guarded against null and rewritten, so this call needs
     * no type mapping.
     */
    public void setIntegratedApplicationIcon(
            final String sessionId, final String integratedAppId,
            final String iconFileKey, final String iconFileName,
            final String iconMimeType ) throws RemoteException {
        List _args = new ArrayList();

        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( integratedAppId == null ) ? integratedAppId : integratedAppId.replaceAll( "", " " ) );
        _args.add( ( iconFileKey == null ) ? iconFileKey : iconFileKey.replaceAll( "", " " ) );
        _args.add( ( iconFileName == null ) ? iconFileName : iconFileName.replaceAll( "", " " ) );
        _args.add( ( iconMimeType == null ) ? iconMimeType : iconMimeType.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );

        _call.invoke( _args.toArray() );
    }

    /**
     * Sends session, project id and pluggable id in that order and returns the server's String, or
     * null if none comes back.
     */
    public String getLinkPlugIdByPlugId( final String sessionId, final String projectId,
                                         final String pluggableId ) throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( projectId == null ) ? projectId : projectId.replaceAll( "", " " ) );
        _args.add( ( pluggableId == null ) ? pluggableId : pluggableId.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );

        Object _resp = _call.invoke( _args.toArray() );

        return ( String ) _resp;
    }

    /**
     * Two strings in and one String out; no custom type is involved, so no mapping step is needed.
     */
    public String getProjectPrefix( final String sessionId, final String linkId )
            throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( linkId == null ) ? linkId : linkId.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );

        Object _resp = _call.invoke( _args.toArray() );

        return ( String ) _resp;
    }

    /**
     * The first argument here is a user id, not a session id, yet it gets the same null guard and
     * rewriting as every session id elsewhere.
     */
    public void updateRecentAccess( final String userId, final String objectId )
            throws RemoteException {
        List _args = new ArrayList();
        _args.add( ( userId == null ) ? userId : userId.replaceAll( "", " " ) );
        _args.add( ( objectId == null ) ? objectId : objectId.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );

        _call.invoke( _args.toArray() );
    }

    /**
     * The only method whose reply is a String array. No mapping is registered, and the cast relies
     * on Axis producing a String array for that reply.
     */
    public String[] getIntegratedAppPrefixes( final String sessionId )
            throws RemoteException {
        List _args = new ArrayList();

        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );

        Object _resp = _call.invoke( _args.toArray() );

        return ( String[] ) _resp;
    }

    /**
     * Sends five strings in the order session, pluggable id, locale, key, value. Each is rewritten
     * the same way when non-null, and the reply is discarded.
     */
    public void setPluggableAppMessageResource(
            final String sessionId, final String pluggableId, final String locale, final String key,
            final String value ) throws RemoteException {
        List _args = new ArrayList();

        _args.add( ( sessionId == null ) ? sessionId : sessionId.replaceAll( "", " " ) );
        _args.add( ( pluggableId == null ) ? pluggableId : pluggableId.replaceAll( "", " " ) );
        _args.add( ( locale == null ) ? locale : locale.replaceAll( "", " " ) );
        _args.add( ( key == null ) ? key : key.replaceAll( "", " " ) );
        _args.add( ( value == null ) ? value : value.replaceAll( "", " " ) );

        Call _call = getServiceCall( "" );

        _call.invoke( _args.toArray() );
    }
}
