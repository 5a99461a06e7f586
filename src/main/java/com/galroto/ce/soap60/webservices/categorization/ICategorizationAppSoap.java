/*
 * Declares the category operations of the SOAP service. Every operation takes the session id first
 * and throws RemoteException. A single category comes back as a CategorySoapDO, several categories
 * as a CategorySoapList, and projects as a ProjectSoapList.
 */
package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.webservices.cemain.ProjectSoapList;

import java.rmi.RemoteException;

/**
 * Categories of projects.
 */
public interface ICategorizationAppSoap {
    boolean isCategorizationEnabled(String sessionId) throws RemoteException;

    /**
     * Takes the parent id, title and description as separate strings: the same three fields that a
     * CategorySoapDO carries besides its object fields.
     */
    CategorySoapDO createCategory(String sessionId, String parentId, String title, String description)
            throws RemoteException;

    CategorySoapDO getCategoryData(String sessionId, String categoryId) throws RemoteException;

    CategorySoapDO getRootCategoryData(String sessionId) throws RemoteException;

    void setCategoryData(String sessionId, CategorySoapDO categoryData) throws RemoteException;

    void deleteCategory(String sessionId, String categoryId) throws RemoteException;

    CategorySoapList getAllCategories(String sessionId) throws RemoteException;

    CategorySoapList getSubcategories(String sessionId, String categoryId, boolean recursive) throws RemoteException;

    void moveCategory(String sessionId, String categoryId, String dstCategoryId) throws RemoteException;

    void addProjectToCategory(String sessionId, String projectId, String categoryId) throws RemoteException;

    void removeProjectFromCategory(String sessionId, String projectId, String categoryId) throws RemoteException;

    CategorySoapList getProjectCategories(String sessionId, String projectId) throws RemoteException;

    /**
     * Returns a ProjectSoapList from the cemain package, not a category list, the same type that
     * getUncategorizedProjects returns.
     */
    ProjectSoapList getCategoryProjects(String sessionId, String categoryId, boolean includeSubcategories)
            throws RemoteException;

    ProjectSoapList getUncategorizedProjects(String sessionId) throws RemoteException;
}
