package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

public class WikiAppSoapMockStub extends ClientSoapMockStub implements IWikiAppSoap {
    public WikiAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Register the return value for the call "createWikiPage".
     */
    public void prepareCreateWikiPage(String sessionId, String projectId, String name, String wikiText,
            String versionComment, Object returnValue) {
        addSimulatedResult("createWikiPage", new Object[] {sessionId, projectId, name, wikiText, versionComment},
                returnValue);
    }

    /**
     * Simulated call of createWikiPage. A registered exception is rethrown; a
     * missing result fails with a StubNotFoundException.
     */
    public WikiPageSoapDO createWikiPage(String sessionId, String projectId, String name, String wikiText,
            String versionComment) throws RemoteException {
        Object result = simulateCall("createWikiPage",
                new Object[] {sessionId, projectId, name, wikiText, versionComment});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            }
            if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            }
            throw new RuntimeException("Invalid exception", (Exception) result);
        }
        if (result == null) {
            throw new StubNotFoundException("createWikiPage");
        } else {
            return (WikiPageSoapDO) result;
        }
    }

    /**
     * Register a successful result for the call "deleteWikiPage".
     */
    public void prepareDeleteWikiPage(String sessionId, String wikiPageId) {
        addSimulatedResult("deleteWikiPage", new Object[] {sessionId, wikiPageId}, "void");
    }

    /**
     * Register an exception to be thrown when the call "deleteWikiPage" is
     * made
     */
    public void prepareDeleteWikiPage(String sessionId, String wikiPageId, Exception exception) {
        addSimulatedResult("deleteWikiPage", new Object[] {sessionId, wikiPageId}, exception);
    }

    /**
     * Simulated call of deleteWikiPage. A registered exception is rethrown; a
     * missing or non-void result fails with a StubNotFoundException.
     */
    public void deleteWikiPage(String sessionId, String wikiPageId) throws RemoteException {
        Object result = simulateCall("deleteWikiPage", new Object[] {sessionId, wikiPageId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            }
            if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            }
            throw new RuntimeException("Invalid exception", (Exception) result);
        }
        if (result == null) {
            throw new StubNotFoundException("deleteWikiPage");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteWikiPage");
        }
    }

    /**
     * Register the return value for the call "getWikiPageData".
     */
    public void prepareGetWikiPageData(String sessionId, String wikiPageId, Object returnValue) {
        addSimulatedResult("getWikiPageData", new Object[] {sessionId, wikiPageId}, returnValue);
    }

    /**
     * Simulated call of getWikiPageData. A registered exception is rethrown; a
     * missing result fails with a StubNotFoundException.
     */
    public WikiPageSoapDO getWikiPageData(String sessionId, String wikiPageId) throws RemoteException {
        Object result = simulateCall("getWikiPageData", new Object[] {sessionId, wikiPageId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            }
            if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            }
            throw new RuntimeException("Invalid exception", (Exception) result);
        }
        if (result == null) {
            throw new StubNotFoundException("getWikiPageData");
        } else {
            return (WikiPageSoapDO) result;
        }
    }

    /**
     * Register the return value for the call "getFormattedWikiPageText".
     */
    public void prepareGetFormattedWikiPageText(String sessionId, String wikiPageId, Object returnValue) {
        addSimulatedResult("getFormattedWikiPageText", new Object[] {sessionId, wikiPageId}, returnValue);
    }

    /**
     * Simulated call of getFormattedWikiPageText. A registered exception is
     * rethrown; a missing result fails with a StubNotFoundException.
     */
    public String getFormattedWikiPageText(String sessionId, String wikiPageId) throws RemoteException {
        Object result = simulateCall("getFormattedWikiPageText", new Object[] {sessionId, wikiPageId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            }
            if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            }
            throw new RuntimeException("Invalid exception", (Exception) result);
        }
        if (result == null) {
            throw new StubNotFoundException("getFormattedWikiPageText");
        } else {
            return (String) result;
        }
    }

    /**
     * Register the return value for the call "getWikiPageDataByName".
     */
    public void prepareGetWikiPageDataByName(String sessionId, String projectId, String wikiPageName,
            Object returnValue) {
        addSimulatedResult("getWikiPageDataByName", new Object[] {sessionId, projectId, wikiPageName}, returnValue);
    }

    /**
     * Simulated call of getWikiPageDataByName. A registered exception is
     * rethrown; a missing result fails with a StubNotFoundException.
     */
    public WikiPageSoapDO getWikiPageDataByName(String sessionId, String projectId, String wikiPageName)
            throws RemoteException {
        Object result = simulateCall("getWikiPageDataByName", new Object[] {sessionId, projectId, wikiPageName});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            }
            if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            }
            throw new RuntimeException("Invalid exception", (Exception) result);
        }
        if (result == null) {
            throw new StubNotFoundException("getWikiPageDataByName");
        } else {
            return (WikiPageSoapDO) result;
        }
    }

    /**
     * Register the return value for the call "getWikiPageList".
     */
    public void prepareGetWikiPageList(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult("getWikiPageList", new Object[] {sessionId, projectId}, returnValue);
    }

    /**
     * Simulated call of getWikiPageList. A registered exception is rethrown; a
     * missing result fails with a StubNotFoundException.
     */
    public WikiPageSoapList getWikiPageList(String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("getWikiPageList", new Object[] {sessionId, projectId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            }
            if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            }
            throw new RuntimeException("Invalid exception", (Exception) result);
        }
        if (result == null) {
            throw new StubNotFoundException("getWikiPageList");
        } else {
            return (WikiPageSoapList) result;
        }
    }

    /**
     * Register a successful result for the call "setWikiPageData".
     */
    public void prepareSetWikiPageData(String sessionId, WikiPageSoapDO wikiPageData) {
        addSimulatedResult("setWikiPageData", new Object[] {sessionId, wikiPageData}, "void");
    }

    /**
     * Register an exception to be thrown when the call "setWikiPageData" is
     * made
     */
    public void prepareSetWikiPageData(String sessionId, WikiPageSoapDO wikiPageData, Exception exception) {
        addSimulatedResult("setWikiPageData", new Object[] {sessionId, wikiPageData}, exception);
    }

    /**
     * Simulated call of setWikiPageData. A registered exception is rethrown; a
     * missing or non-void result fails with a StubNotFoundException.
     */
    public void setWikiPageData(String sessionId, WikiPageSoapDO wikiPageData) throws RemoteException {
        Object result = simulateCall("setWikiPageData", new Object[] {sessionId, wikiPageData});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            }
            if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            }
            throw new RuntimeException("Invalid exception", (Exception) result);
        }
        if (result == null) {
            throw new StubNotFoundException("setWikiPageData");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("setWikiPageData");
        }
    }

    /**
     * Register a successful result for the call "addAttachment".
     */
    public void prepareAddAttachment(String sessionId, String wikiPageId, String fileId, String filename,
            String mimetype) {
        addSimulatedResult("addAttachment", new Object[] {sessionId, wikiPageId, fileId, filename, mimetype},
                "void");
    }

    /**
     * Register an exception to be thrown when the call "addAttachment" is made
     */
    public void prepareAddAttachment(String sessionId, String wikiPageId, String fileId, String filename,
            String mimetype, Exception exception) {
        addSimulatedResult("addAttachment", new Object[] {sessionId, wikiPageId, fileId, filename, mimetype},
                exception);
    }

    /**
     * Simulated call of addAttachment. A registered exception is rethrown; a
     * missing or non-void result fails with a StubNotFoundException.
     */
    public void addAttachment(String sessionId, String wikiPageId, String fileId, String filename, String mimetype)
            throws RemoteException {
        Object result = simulateCall("addAttachment", new Object[] {sessionId, wikiPageId, fileId, filename, mimetype});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            }
            if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            }
            throw new RuntimeException("Invalid exception", (Exception) result);
        }
        if (result == null) {
            throw new StubNotFoundException("addAttachment");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("addAttachment");
        }
    }

    /**
     * Register a successful result for the call "addAttachments".
     */
    public void prepareAddAttachments(String sessionId, String wikiPageId, AttachmentSoapDO[] attachments) {
        addSimulatedResult("addAttachments", new Object[] {sessionId, wikiPageId, attachments}, "void");
    }

    /**
     * Register an exception to be thrown when the call "addAttachments" is made
     */
    public void prepareAddAttachments(String sessionId, String wikiPageId, AttachmentSoapDO[] attachments,
            Exception exception) {
        addSimulatedResult("addAttachments", new Object[] {sessionId, wikiPageId, attachments}, exception);
    }

    /**
     * Simulated call of addAttachments. A registered exception is rethrown; a
     * missing or non-void result fails with a StubNotFoundException.
     */
    public void addAttachments(String sessionId, String wikiPageId, AttachmentSoapDO[] attachments)
            throws RemoteException {
        Object result = simulateCall("addAttachments", new Object[] {sessionId, wikiPageId, attachments});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            }
            if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            }
            throw new RuntimeException("Invalid exception", (Exception) result);
        }
        if (result == null) {
            throw new StubNotFoundException("addAttachments");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("addAttachments");
        }
    }
}
