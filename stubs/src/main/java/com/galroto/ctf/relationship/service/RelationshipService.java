// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.relationship.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.relationship.GenericRelationshipList;
import com.vasoftware.sf.server.services.relationship.GenericRelationshipRow;
import com.vasoftware.sf.server.services.relationship.InvalidRelationshipException;
import com.vasoftware.sf.server.services.relationship.NoSuchRelationshipException;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's RelationshipService: the associations of objects, one at most between two
 * objects.
 */
public class RelationshipService {
    private final List<GenericRelationshipRow> mRelationships = new ArrayList<GenericRelationshipRow>();

    public synchronized void createGenericRelationship(ObjectKey originKey, ObjectKey targetKey, String description,
                                                       UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, InvalidRelationshipException {
        ServiceUtil.getObjectStore().get(targetKey.getGuid());
        add(originKey, targetKey, description, sessionKeys);
    }

    /**
     * Associates an object with an object of an integrated application, which the server does not
     * keep; the titles of both are kept with the association.
     */
    public synchronized void createIntegratedAppRelationshipWithTitles(ObjectKey originKey, String originTitle,
                                                                       ObjectKey targetKey, String targetTitle,
                                                                       String description, String integratedAppId,
                                                                       UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, InvalidRelationshipException {
        GenericRelationshipRow relationship = add(originKey, targetKey, description, sessionKeys);
        relationship.setOriginTitle(originTitle);
        relationship.setTargetTitle(targetTitle);
    }

    private GenericRelationshipRow add(ObjectKey originKey, ObjectKey targetKey, String description,
                                       UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, InvalidRelationshipException {
        ServiceUtil.getObjectStore().get(originKey.getGuid());
        if (find(originKey, targetKey) != null || find(targetKey, originKey) != null) {
            throw new InvalidRelationshipException(originKey + " and " + targetKey + " are associated already");
        }
        GenericRelationshipRow relationship = new GenericRelationshipRow(
            originKey, targetKey, description, ServiceUtil.getAuthenticationService().getUserName(sessionKeys));
        mRelationships.add(relationship);
        return relationship;
    }

    private GenericRelationshipRow find(ObjectKey originKey, ObjectKey targetKey) {
        for (GenericRelationshipRow relationship : mRelationships) {
            if (relationship.getOriginKey().equals(originKey) && relationship.getTargetKey().equals(targetKey)) {
                return relationship;
            }
        }
        return null;
    }

    /**
     * Gives the integrated application's object its new title in all its associations.
     */
    public synchronized void updateObjectTitleForIARelationship(ObjectKey objectKey, String title,
                                                                UserSessionKey[] sessionKeys) {
        for (GenericRelationshipRow relationship : mRelationships) {
            if (relationship.getOriginKey().equals(objectKey)) {
                relationship.setOriginTitle(title);
            }
            if (relationship.getTargetKey().equals(objectKey)) {
                relationship.setTargetTitle(title);
            }
        }
    }

    public synchronized void deleteGenericRelationship(ObjectKey originKey, ObjectKey targetKey,
                                                       UserSessionKey[] sessionKeys)
            throws NoSuchRelationshipException {
        if (!mRelationships.remove(find(originKey, targetKey))) {
            throw new NoSuchRelationshipException(originKey + " is not associated with " + targetKey);
        }
    }

    /**
     * The associations that the object is the origin or the target of.
     */
    public synchronized GenericRelationshipList listGenericRelationships(ObjectKey objectKey,
                                                                         UserSessionKey[] sessionKeys) {
        GenericRelationshipList list = new GenericRelationshipList();
        for (GenericRelationshipRow relationship : mRelationships) {
            if (relationship.getOriginKey().equals(objectKey) || relationship.getTargetKey().equals(objectKey)) {
                list.add(relationship);
            }
        }
        return list;
    }
}
