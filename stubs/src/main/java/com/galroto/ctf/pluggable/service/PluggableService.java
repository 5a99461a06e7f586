// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.pluggable.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.apps.pluggable.InvalidApplicationProperties;
import com.vasoftware.sf.server.apps.pluggable.InvalidDeploymentProperties;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.pluggable.IntegratedAppDisabledException;
import com.vasoftware.sf.server.services.pluggable.IntegratedAppResourceBundleDO;
import com.vasoftware.sf.server.services.pluggable.LinkPluggableComponentList;
import com.vasoftware.sf.server.services.pluggable.LinkPluggableComponentRow;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentDO;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentList;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentParameterDO;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentRow;
import com.vasoftware.sf.server.services.pluggable.PluggablePermissionDO;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.LinkPluggableComponentFolderKey;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.PluggableComponentKey;
import com.vasoftware.sf.server.types.PluggableComponentType;
import com.vasoftware.sf.server.types.PluggableLinkType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.StoredFileKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * The stand-in's PluggableService: the integrated applications, kept as they are given (the remote
 * applications themselves are not called), and their links in projects. The store holds each link
 * under its application, at the path of a folder of its project named by the link's id, and each
 * permission of the application under it; each permission is an operation of the application's
 * links. Only a super user administers integrated applications.
 */
public class PluggableService {
    /**
     * The id under which the store holds the integrated applications, which no project holds.
     */
    private static final String APPLICATIONS = "integrated applications";

    private static final AtomicInteger smPermissionNumber = new AtomicInteger(1000);

    /**
     * An application enabled in a project: the project's prefix for it and the values that the
     * project gave its configuration parameters.
     */
    private static class Link implements Serializable {
        private final String mPlugId;
        private final String mProjectId;
        private final String mPrefix;
        private final Map<String, String> mValues = new HashMap<String, String>();

        Link(String plugId, String projectId, String prefix) {
            mPlugId = plugId;
            mProjectId = projectId;
            mPrefix = prefix;
        }
    }

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static PluggableComponentDO application(String plugId) throws NoSuchObjectException {
        return store().getData(plugId, PluggableComponentDO.class);
    }

    private static List<PluggableComponentDO> applications() {
        List<PluggableComponentDO> applications = new ArrayList<PluggableComponentDO>();
        for (ObjectStore.Entry entry : store().children(APPLICATIONS)) {
            applications.add((PluggableComponentDO) entry.data);
        }
        return applications;
    }

    private static Link link(String linkId) throws NoSuchObjectException {
        return store().getData(linkId, Link.class);
    }

    /**
     * What the store keeps of the application's links.
     */
    private static List<ObjectStore.Entry> links(String plugId) {
        List<ObjectStore.Entry> links = new ArrayList<ObjectStore.Entry>();
        for (ObjectStore.Entry entry : store().children(plugId)) {
            if (entry.data instanceof Link) {
                links.add(entry);
            }
        }
        return links;
    }

    private static boolean isSuperUser(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getCurrentUserData(sessionKeys).getIsSuperUser();
    }

    private static void checkPermission(ProjectPath projectPath, Operation operation, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        try {
            ServiceUtil.getAccessControlService().checkGeneralPermission(projectPath, operation, sessionKeys);
        } catch (InvalidUsernameException e) {
            throw new RBACPermissionDeniedException(e.getMessage());
        }
    }

    public String getPrefixByLinkId(String linkId, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return link(linkId).mPrefix;
    }

    /**
     * The application of that prefix, or of a link that has it.
     */
    public String getPlugIdByPrefix(String prefix, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        for (PluggableComponentDO application : applications()) {
            String plugId = application.getId().getGuid();
            boolean found = application.getPrefix().equals(prefix);
            for (ObjectStore.Entry entry : links(plugId)) {
                found |= ((Link) entry.data).mPrefix.equals(prefix);
            }
            if (found) {
                return plugId;
            }
        }
        throw new NoSuchObjectException("No integrated application of the prefix " + prefix);
    }

    public PluggableComponentDO getPluggableAppData(PluggableComponentKey plugKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return (PluggableComponentDO) application(plugKey.getGuid()).copy();
    }

    public String getPlugIdByPlugName(String name, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        for (PluggableComponentDO application : applications()) {
            if (application.getName().equals(name)) {
                return application.getId().getGuid();
            }
        }
        throw new NoSuchObjectException("No integrated application " + name);
    }

    /**
     * The application deployed at that URL, or null.
     */
    public String getPlugIdByBaseUrl(String baseUrl, UserSessionKey[] sessionKeys) {
        for (PluggableComponentDO application : applications()) {
            if (application.getBaseurl().equals(baseUrl)) {
                return application.getId().getGuid();
            }
        }
        return null;
    }

    /**
     * Whether the user administers the application; the stand-in gives that to super users only.
     */
    public boolean hasAdminPermission(String plugId, UserSessionKey[] sessionKeys) {
        return isSuperUser(sessionKeys);
    }

    /**
     * The applications that the user administers.
     */
    public PluggableComponentList listPluggableComponents(UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        return listPluggableComponents(null, true, sessionKeys);
    }

    public PluggableComponentList listPluggableComponents(boolean onlyAdministered, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        return listPluggableComponents(null, onlyAdministered, sessionKeys);
    }

    /**
     * The applications of the category (of any when it is null): all of them for a super user, else
     * only those that the user administers.
     */
    public PluggableComponentList listPluggableComponents(String category, boolean onlyAdministered,
                                                          UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        if (!onlyAdministered && !isSuperUser(sessionKeys)) {
            throw new RBACPermissionDeniedException("Only a site administrator lists all integrated applications");
        }
        PluggableComponentList list = new PluggableComponentList();
        for (PluggableComponentDO application : applications()) {
            if ((category == null || category.equals(application.getCategory()))
                && (!onlyAdministered || hasAdminPermission(application.getId().getGuid(), sessionKeys))) {
                list.add(new PluggableComponentRow((PluggableComponentDO) application.copy()));
            }
        }
        return list;
    }

    public PluggableComponentDO validateAndCreateIntegratedApplication(PluggableComponentDO application,
                                                                       UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, InvalidApplicationProperties, InvalidDeploymentProperties {
        PluggableComponentDO kept = (PluggableComponentDO) application.copy();
        if (kept.getEnabled() == null) {
            kept.setEnabled("true");
        }
        synchronized (this) {
            validate(kept, null);
            kept.created(new PluggableComponentKey(store().newId(PluggableComponentType.getType())),
                         ServiceUtil.getAuthenticationService().getUserName(sessionKeys));
            keepPermissions(kept, kept.getCreatedBy());
            store().put(kept.getId(), APPLICATIONS, null, kept);
        }
        return (PluggableComponentDO) kept.copy();
    }

    public PluggableComponentDO validateAndCreateIntegratedApplication(PluggableComponentDO application,
                                                                       GuidKey iconFile, String iconFileName,
                                                                       String iconMimeType, long iconFileSize,
                                                                       UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, InvalidApplicationProperties, InvalidDeploymentProperties {
        application.setIconKey(new StoredFileKey(iconFile.getGuid()));
        return validateAndCreateIntegratedApplication(application, sessionKeys);
    }

    /**
     * An application needs a name and a prefix that no other has, and a base URL.
     */
    private static void validate(PluggableComponentDO application, String plugId)
            throws InvalidApplicationProperties, InvalidDeploymentProperties, ObjectAlreadyExistsException {
        if (StringUtil.isEmptyContents(application.getName()) || StringUtil.isEmptyContents(application.getPrefix())) {
            throw new InvalidApplicationProperties("An integrated application needs a name and a prefix");
        }
        if (!StringUtil.isValidURL(application.getBaseurl())) {
            throw new InvalidDeploymentProperties("Not a base URL: " + application.getBaseurl());
        }
        for (PluggableComponentDO other : applications()) {
            if (!other.getId().getGuid().equals(plugId) && (other.getName().equalsIgnoreCase(application.getName())
                                                          || other.getPrefix().equalsIgnoreCase(application.getPrefix()))) {
                throw new ObjectAlreadyExistsException("The integrated application " + other.getName()
                                                       + " has that name or the prefix " + other.getPrefix());
            }
        }
    }

    /**
     * Changes the properties of the application that the given one has; a disabled application
     * can only be enabled.
     */
    public void validateAndEditIntegratedApplication(PluggableComponentDO application, UserSessionKey[] sessionKeys)
            throws IntegratedAppDisabledException, NoSuchObjectException, InvalidApplicationProperties,
                   InvalidDeploymentProperties, ObjectAlreadyExistsException {
        synchronized (this) {
            PluggableComponentDO kept = application(application.getId() == null ? null : application.getId().getGuid());
            PluggableComponentDO edited = (PluggableComponentDO) kept.copy();
            setGivenProperties(edited, application);
            if ("false".equals(kept.getEnabled()) && "false".equals(edited.getEnabled())) {
                throw new IntegratedAppDisabledException("The integrated application " + kept.getName() + " is disabled");
            }
            validate(edited, kept.getId().getGuid());
            keep(edited, sessionKeys);
        }
    }

    private static void keep(PluggableComponentDO application, UserSessionKey[] sessionKeys) {
        application.modified(ServiceUtil.getAuthenticationService().getUserName(sessionKeys));
        keepPermissions(application, application.getLastModifiedBy());
        store().put(application.getId(), APPLICATIONS, null, application);
    }

    /**
     * Sets each property of the application that the given one has a value of.
     */
    private static void setGivenProperties(PluggableComponentDO application, PluggableComponentDO given) {
        try {
            for (PropertyDescriptor property : Introspector.getBeanInfo(PluggableComponentDO.class, ObjectDO.class)
                                                           .getPropertyDescriptors()) {
                Object value = property.getReadMethod() == null ? null : property.getReadMethod().invoke(given);
                if (value != null && property.getWriteMethod() != null) {
                    property.getWriteMethod().invoke(application, value);
                }
            }
        } catch (Exception e) {
            throw new SfSystemException(e);
        }
    }

    public PluggableComponentDO createIntegratedApplication(InputStream deploymentXml, InputStream applicationXml,
                                                            StoredFileKey iconKey, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, RBACPermissionDeniedException, IOException,
                   InvalidApplicationProperties, InvalidDeploymentProperties {
        if (!isSuperUser(sessionKeys)) {
            throw new RBACPermissionDeniedException("Only a site administrator creates integrated applications");
        }
        PluggableComponentDO application = readXmlFiles(deploymentXml, applicationXml);
        application.setIconKey(iconKey);
        return validateAndCreateIntegratedApplication(application, sessionKeys);
    }

    public PluggableComponentDO createIntegratedApplication(InputStream deploymentXml, InputStream applicationXml,
                                                            GuidKey iconFile, String iconFileName, String iconMimeType,
                                                            long iconFileSize, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, RBACPermissionDeniedException, IOException,
                   InvalidApplicationProperties, InvalidDeploymentProperties {
        return createIntegratedApplication(deploymentXml, applicationXml, new StoredFileKey(iconFile.getGuid()),
                                           sessionKeys);
    }

    public void editIntegratedApplication(String plugId, InputStream deploymentXml, InputStream applicationXml,
                                          StoredFileKey iconKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, InvalidApplicationProperties, InvalidDeploymentProperties,
                   IntegratedAppDisabledException, IOException {
        PluggableComponentDO application = readXmlFiles(deploymentXml, applicationXml);
        application.setId(new PluggableComponentKey(plugId));
        application.setIconKey(iconKey);
        try {
            validateAndEditIntegratedApplication(application, sessionKeys);
        } catch (ObjectAlreadyExistsException e) {
            throw new InvalidApplicationProperties(e.getMessage());
        }
    }

    /**
     * The application that the deployment file and the application file describe.
     */
    private static PluggableComponentDO readXmlFiles(InputStream deploymentXml, InputStream applicationXml)
            throws IOException, InvalidApplicationProperties, InvalidDeploymentProperties {
        PluggableComponentDO application = new PluggableComponentDO();
        List<PluggableComponentParameterDO> parameters = new ArrayList<PluggableComponentParameterDO>();
        List<PluggablePermissionDO> permissions = new ArrayList<PluggablePermissionDO>();
        String error = readXml(deploymentXml, application, parameters, permissions);
        if (error != null) {
            throw new InvalidDeploymentProperties(error);
        }
        error = readXml(applicationXml, application, parameters, permissions);
        if (error != null) {
            throw new InvalidApplicationProperties(error);
        }
        if (!parameters.isEmpty()) {
            application.setConfigParameters(parameters.toArray(new PluggableComponentParameterDO[0]));
        }
        if (!permissions.isEmpty()) {
            application.setPermissions(permissions.toArray(new PluggablePermissionDO[0]));
        }
        return application;
    }

    /**
     * Reads an XML file into the application: each element under the root names a property of the
     * application and holds its value, e.g. &lt;baseurl&gt;http://host/app&lt;/baseurl&gt;; a
     * &lt;configParameter&gt; or &lt;permission&gt; element gives one by its attributes, e.g.
     * &lt;configParameter name="n" value="v"/&gt;. Gives what is wrong with the file, or null.
     */
    private static String readXml(InputStream xml, PluggableComponentDO application,
                                  List<PluggableComponentParameterDO> parameters,
                                  List<PluggablePermissionDO> permissions) throws IOException {
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement();
        } catch (SAXException e) {
            return e.getMessage();
        } catch (ParserConfigurationException e) {
            throw new SfSystemException(e);
        }
        for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                Element element = (Element) node;
                String name = element.getTagName();
                Object bean = application;
                if (name.equals("configParameter")) {
                    parameters.add(new PluggableComponentParameterDO());
                    bean = parameters.get(parameters.size() - 1);
                } else if (name.equals("permission")) {
                    permissions.add(new PluggablePermissionDO());
                    bean = permissions.get(permissions.size() - 1);
                } else if (!setProperty(application, name, element.getTextContent())) {
                    return "No property " + name + " of an integrated application";
                }
                NamedNodeMap attributes = element.getAttributes();
                for (int i = 0; bean != application && i < attributes.getLength(); i++) {
                    if (!setProperty(bean, attributes.item(i).getNodeName(), attributes.item(i).getNodeValue())) {
                        return "No property " + attributes.item(i).getNodeName() + " of a " + name;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sets the text or true/false property of that name, if the object has one.
     */
    private static boolean setProperty(Object bean, String name, String value) {
        try {
            for (PropertyDescriptor property : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
                Class<?> type = property.getPropertyType();
                if (property.getName().equals(name) && (type == String.class || type == boolean.class)
                    && property.getWriteMethod() != null) {
                    property.getWriteMethod().invoke(bean, type == String.class ? value : Boolean.valueOf(value));
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            throw new SfSystemException(e);
        }
    }

    public void setIntegratedApplicationIcon(String plugId, GuidKey iconFile, String iconFileName,
                                             String iconMimeType, long iconFileSize, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        synchronized (this) {
            PluggableComponentDO application = (PluggableComponentDO) application(plugId).copy();
            application.setIconKey(new StoredFileKey(iconFile.getGuid()));
            keep(application, sessionKeys);
        }
    }

    /**
     * Sets the message of the key in the application's resources of the locale.
     */
    public void setPluggableAppMessageResource(String plugId, String locale, String key, String value,
                                               UserSessionKey[] sessionKeys) {
        synchronized (this) {
            PluggableComponentDO application;
            try {
                application = (PluggableComponentDO) application(plugId).copy();
            } catch (NoSuchObjectException e) {
                throw new SfSystemException(e);
            }
            IntegratedAppResourceBundleDO[] bundles = application.getResourceBundles() == null
                ? new IntegratedAppResourceBundleDO[0] : application.getResourceBundles();
            int i = 0;
            while (i < bundles.length && !bundles[i].getLocale().equals(locale)) {
                i++;
            }
            if (i == bundles.length) {
                bundles = Arrays.copyOf(bundles, i + 1);
                bundles[i] = new IntegratedAppResourceBundleDO();
                bundles[i].setLocale(locale);
            }
            Map<Object, Object> resources = new HashMap<Object, Object>();
            if (bundles[i].getResources() != null) {
                resources.putAll(bundles[i].getResources());
            }
            resources.put(key, value);
            bundles[i].setResources(resources);
            application.setResourceBundles(bundles);
            keep(application, sessionKeys);
        }
    }

    /**
     * Enables the application in the project with the given values of its configuration
     * parameters; gives the parameters that it does not have, or the application if the project
     * has it already. The link's prefix is the one given, else the application's.
     */
    public NamedValues enablePluggableComponent(ProjectKey projectKey, PluggableComponentKey plugKey,
                                                PluggableComponentParameterDO[] parameters, String prefix,
                                                UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, NoSuchObjectException, IntegratedAppDisabledException {
        ProjectDO project = ServiceUtil.getCoreService().getProjectData(projectKey, sessionKeys);
        checkPermission(project.getPath(), ProjectType.CATEGORY_ADMIN.ADMIN, sessionKeys);
        synchronized (this) {
            PluggableComponentDO application = application(plugKey.getGuid());
            if ("false".equals(application.getEnabled())) {
                throw new IntegratedAppDisabledException("The integrated application " + application.getName()
                                                         + " is disabled");
            }
            try {
                getLinkIdByProjectAndPlugId(projectKey.getGuid(), plugKey.getGuid(), sessionKeys);
                NamedValues errors = new NamedValues();
                errors.put(plugKey.getGuid(), "The project has the integrated application " + application.getName());
                return errors;
            } catch (NoSuchObjectException e) {
                Link link = new Link(plugKey.getGuid(), projectKey.getGuid(),
                                     StringUtil.isEmpty(prefix) ? application.getPrefix() : prefix);
                Set<String> set = new HashSet<String>();
                setValues(link, parameters, set);
                LinkPluggableComponentFolderKey linkKey =
                    new LinkPluggableComponentFolderKey(store().newId(PluggableLinkType.getType()));
                store().put(linkKey, link.mPlugId, new FolderPath(project.getPath(), linkKey.getGuid()), link);
                return notSet(parameters, set);
            }
        }
    }

    /**
     * Sets the values of the given parameters that the link's application has; adds their names to
     * the set.
     */
    private static void setValues(Link link, PluggableComponentParameterDO[] parameters, Set<String> set)
            throws NoSuchObjectException {
        PluggableComponentParameterDO[] defined = application(link.mPlugId).getConfigParameters();
        for (PluggableComponentParameterDO parameter : parameters) {
            for (int i = 0; defined != null && i < defined.length; i++) {
                if (defined[i].getName().equals(parameter.getName())) {
                    link.mValues.put(parameter.getName(), parameter.getValue());
                    set.add(parameter.getName());
                }
            }
        }
    }

    /**
     * The given parameters that were not set, each with its error.
     */
    private static NamedValues notSet(PluggableComponentParameterDO[] parameters, Set<String> set) {
        NamedValues errors = new NamedValues();
        for (PluggableComponentParameterDO parameter : parameters) {
            if (!set.contains(parameter.getName())) {
                errors.put(parameter.getName(), "No such configuration parameter");
            }
        }
        return errors;
    }

    /**
     * Sets the parameters of the application (of each application when it is null) in the project;
     * gives the parameters that none of them has.
     */
    public NamedValues editProjectConfigurationParameters(PluggableComponentParameterDO[] parameters, String plugId,
                                                          ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        Set<String> set = new HashSet<String>();
        boolean found = false;
        synchronized (this) {
            for (LinkPluggableComponentRow row : listLinks(projectKey)) {
                if (plugId == null || plugId.equals(row.getId().getGuid())) {
                    setValues(link(row.getProjIntegratedAppId().getGuid()), parameters, set);
                    found = true;
                }
            }
        }
        if (!found && plugId != null) {
            throw new NoSuchObjectException("The project has no integrated application " + plugId);
        }
        return notSet(parameters, set);
    }

    /**
     * The parameters of the link's application, with the values that the project gave them.
     */
    public PluggableComponentParameterDO[] getProjectConfigParameterData(LinkPluggableComponentFolderKey linkKey,
                                                                         UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        Link link = link(linkKey.getGuid());
        PluggableComponentParameterDO[] defined = application(link.mPlugId).getConfigParameters();
        PluggableComponentParameterDO[] parameters =
            new PluggableComponentParameterDO[defined == null ? 0 : defined.length];
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = new PluggableComponentParameterDO();
            parameters[i].setName(defined[i].getName());
            parameters[i].setValue(link.mValues.containsKey(defined[i].getName())
                                   ? link.mValues.get(defined[i].getName()) : defined[i].getValue());
        }
        return parameters;
    }

    public void removeProjectIntegratedApplication(LinkPluggableComponentFolderKey linkKey,
                                                   UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, NoSuchObjectException {
        link(linkKey.getGuid());
        checkPermission(store().get(linkKey.getGuid()).path.getProjectPath(), ProjectType.CATEGORY_ADMIN.ADMIN,
                        sessionKeys);
        store().remove(linkKey.getGuid());
    }

    public LinkPluggableComponentList listPluggableComponents(ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, NoSuchObjectException {
        ProjectDO project = ServiceUtil.getCoreService().getProjectData(projectKey, sessionKeys);
        checkPermission(project.getPath(), ProjectType.CATEGORY_VIEW.VIEW, sessionKeys);
        return listLinks(projectKey);
    }

    private static LinkPluggableComponentList listLinks(ProjectKey projectKey) {
        LinkPluggableComponentList list = new LinkPluggableComponentList();
        for (PluggableComponentDO application : applications()) {
            for (ObjectStore.Entry entry : links(application.getId().getGuid())) {
                Link link = (Link) entry.data;
                if (link.mProjectId.equals(projectKey.getGuid())) {
                    list.add(new LinkPluggableComponentRow(application.getId(), projectKey,
                                                           entry.path.getProjectPath().getPathString(),
                                                           (LinkPluggableComponentFolderKey) entry.key, link.mPrefix));
                }
            }
        }
        return list;
    }

    public String getLinkIdByProjectAndPlugId(String projectId, String plugId, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        String linkId = findLinkId(projectId, plugId);
        if (linkId == null) {
            throw new NoSuchObjectException("The project " + projectId + " has no integrated application " + plugId);
        }
        return linkId;
    }

    /**
     * The project of the link, or null.
     */
    public String getProjectIdByLinkId(String linkId, UserSessionKey[] sessionKeys) {
        ObjectStore.Entry entry = store().find(linkId);
        return entry != null && entry.data instanceof Link ? ((Link) entry.data).mProjectId : null;
    }

    public String getBaseUrlByLinkId(String linkId, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return application(link(linkId).mPlugId).getBaseurl();
    }

    /**
     * The prefixes of the integrated applications.
     */
    public List<String> getPrefixes() {
        List<String> prefixes = new ArrayList<String>();
        for (PluggableComponentDO application : applications()) {
            prefixes.add(application.getPrefix());
        }
        return prefixes;
    }

    /**
     * Keeps the application's permissions under it and makes each an operation of its links. A
     * permission keeps its id, creator and dates while the application has a permission of its name.
     */
    private static void keepPermissions(PluggableComponentDO application, String userName) {
        String plugId = application.getId().getGuid();
        Map<String, PluggablePermissionDO> kept = new HashMap<String, PluggablePermissionDO>();
        for (ObjectStore.Entry entry : store().children(plugId)) {
            if (entry.data instanceof PluggablePermissionDO) {
                kept.put(((PluggablePermissionDO) entry.data).getPermission(), (PluggablePermissionDO) entry.data);
                store().remove(entry.key.getGuid());
            }
        }
        PluggablePermissionDO[] given = application.getPermissions() == null ? new PluggablePermissionDO[0]
                                        : application.getPermissions();
        PluggablePermissionDO[] permissions = new PluggablePermissionDO[given.length];
        for (int i = 0; i < given.length; i++) {
            PluggablePermissionDO old = kept.get(given[i].getPermission());
            permissions[i] = (PluggablePermissionDO) (old == null ? given[i] : old).copy();
            if (old == null) {
                permissions[i].created(new ObjectKey("plugperm" + smPermissionNumber.incrementAndGet()), userName);
            }
            permissions[i].setIsAdminTool(given[i].getIsAdminTool());
            permissions[i].setDapMappedTo(given[i].getDapMappedTo());
            permissions[i].setPlug_id(plugId);
            store().put(permissions[i].getId(), plugId, null, permissions[i]);
            PluggableLinkType.addPermission(plugId, permissions[i].getPermission());
        }
        application.setPermissions(permissions);
    }

    private static PluggablePermissionDO[] permissions(String plugId) throws NoSuchObjectException {
        PluggablePermissionDO[] permissions = application(plugId).getPermissions();
        return permissions == null ? new PluggablePermissionDO[0] : permissions;
    }

    /**
     * The id of the application's link in the project, or null.
     */
    public String findLinkId(String projectId, String plugId) {
        for (ObjectStore.Entry entry : links(plugId)) {
            if (((Link) entry.data).mProjectId.equals(projectId)) {
                return entry.key.getGuid();
            }
        }
        return null;
    }

    public String getLinkIdByPlugName(String projectId, String plugName, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return getLinkIdByProjectAndPlugId(projectId, getPlugIdByPlugName(plugName, sessionKeys), sessionKeys);
    }

    public String findIntegratedAppIdByLinkId(String linkId, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return link(linkId).mPlugId;
    }

    public PluggablePermissionDO getPluggablePermission(String plugId, String permission, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        for (PluggablePermissionDO kept : permissions(plugId)) {
            if (kept.getPermission().equals(permission)) {
                return (PluggablePermissionDO) kept.copy();
            }
        }
        throw new NoSuchObjectException("No permission " + permission + " of " + plugId);
    }

    /**
     * The project permissions of each integrated application whose id is a key of the map: a list
     * of one map of their names.
     */
    public Map getPluggablePermission(Map plugIds, UserSessionKey[] sessionKeys) {
        return permissionNames(plugIds, false);
    }

    /**
     * The administration permissions of each integrated application whose id is a key of the map,
     * as getPluggablePermission gives the project permissions.
     */
    public Map getAdminPluggablePermission(Map plugIds, UserSessionKey[] sessionKeys) {
        return permissionNames(plugIds, true);
    }

    private static Map permissionNames(Map plugIds, boolean admin) {
        Map<String, List<TreeMap<String, String>>> names = new HashMap<String, List<TreeMap<String, String>>>();
        for (Object plugId : plugIds.keySet()) {
            TreeMap<String, String> permissionNames = new TreeMap<String, String>();
            try {
                for (PluggablePermissionDO permission : permissions((String) plugId)) {
                    if (permission.getIsAdminTool() == admin) {
                        permissionNames.put(permission.getPermission(), permission.getPermission());
                    }
                }
            } catch (NoSuchObjectException e) {
                throw new SfSystemException(e);
            }
            List<TreeMap<String, String>> list = new ArrayList<TreeMap<String, String>>();
            list.add(permissionNames);
            names.put((String) plugId, list);
        }
        return names;
    }

    /**
     * Enables the application of that name in the project, with its own prefix and parameter values.
     */
    public void enablePluggableComponent(ObjectKey projectKey, String plugName, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, IntegratedAppDisabledException, NoSuchObjectException {
        enablePluggableComponent(new ProjectKey(projectKey.getGuid()),
                                 new PluggableComponentKey(getPlugIdByPlugName(plugName, sessionKeys)),
                                 new PluggableComponentParameterDO[0], null, sessionKeys);
    }
}
