/*
 * Declares the remote news-post operations. Every method takes the session id first and declares
 * RemoteException, and every list or search call returns a NewsPostSoapList.
 */
package com.galroto.ce.soap60.webservices.news;

import java.rmi.RemoteException;

/**
 * News posts of projects.
 */
public interface INewsAppSoap {
    NewsPostSoapList getNewsPostList(String sessionId, String projectId) throws RemoteException;

    NewsPostSoapList getAllNewsPostList(String sessionId) throws RemoteException;

    NewsPostSoapDO createNewsPost(String sessionId, String projectId, String title, String body)
            throws RemoteException;

    void editNewsPost(String sessionId, String postId, String title, String body) throws RemoteException;

    void deleteNewsPost(String sessionId, String postId) throws RemoteException;

    NewsPostSoapList findNews(String sessionId, String queryString, String projectId, boolean searchAttachments)
            throws RemoteException;
}
