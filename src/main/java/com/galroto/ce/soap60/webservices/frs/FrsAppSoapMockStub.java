/*
 * Stands in for the file-release SOAP service by answering each operation from a result that a
 * test registers beforehand, instead of contacting a server. Every prepareX method hands
 * addSimulatedResult a name string, the call's arguments in order and the outcome to produce. The
 * matching interface method hands simulateCall the same name and argument order, then interprets
 * what comes back. An Exception outcome is thrown, a null outcome becomes StubNotFoundException,
 * and any other value is cast to the return type. Void operations also require the marker string
 * "void", which their no-result prepare overloads register.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList;
import com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * Each operation pair must use the same name literal in simulateCall and addSimulatedResult and
 * build its argument array in the same order, since the name and that array are the only things
 * the two sides share here.
 */
public class FrsAppSoapMockStub extends ClientSoapMockStub implements
		IFrsAppSoap {

	/**
	 * Only passes the server URL on to ClientSoapMockStub; no connection behaviour is added in
	 * this class.
	 */
	public FrsAppSoapMockStub(String soapServerUrl) {
		super(soapServerUrl);
	}

	@Override
	public PackageSoapDO createPackage(String sessionId, String projectId, String title,
			String description, boolean isPublished) throws RemoteException {
		// isPublished is autoboxed to a Boolean inside the argument array, the same way
		// prepareCreatePackage boxes it when registering.
		Object result = simulateCall("createPackage", new Object[]{
				sessionId, projectId, title,description,isPublished});
		// A prepared Exception is thrown: RemoteException fits the declared throws clause and
		// RuntimeException needs no declaration, so both propagate unchanged; any other checked
		// exception, for example a plain IOException, cannot be thrown from here and is wrapped in
		// a RuntimeException with the message "Invalid exception".
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			// A null result becomes StubNotFoundException, which extends RemoteException, so the
			// failure surfaces through the declared throws clause with the operation name as its
			// message.
			if (result == null) {
				throw new StubNotFoundException("createPackage");
			}
		}
		// Any other value is cast; because prepareCreatePackage accepts any Object, a prepared
		// value of the wrong type fails here with ClassCastException, not when it is registered.
		return (PackageSoapDO) result;
	}

	/**
	 * The array lists the arguments in createPackage's order; result may be a PackageSoapDO to
	 * return or an Exception to throw.
	 */
	public void prepareCreatePackage(String sessionId, String projectId, String title,
			String description, boolean isPublished, Object result) {
		addSimulatedResult("createPackage", new Object[] { sessionId, projectId, title,description,isPublished
				}, result);
	}

	@Override
	public PackageSoapList getPackageList(String sessionId, String projectId)
			throws RemoteException {
		// Same dispatch as createPackage: Exception results are thrown, null becomes
		// StubNotFoundException, and other values are cast to PackageSoapList.
		Object result = simulateCall("getPackageList", new Object[] {sessionId, projectId});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("getPackageList");
			}
		}
		return (PackageSoapList) result;
	}

	/**
	 * Registers under getPackageList with sessionId then projectId; passing an Exception as result
	 * makes the call fail instead of returning a list.
	 */
	public void prepareGetPackageList(String sessionId, String projectId, Object result) {
		addSimulatedResult("getPackageList", new Object[] { sessionId,projectId }, result);
	}


	@Override
	public PackageSoapDO getPackageData(String sessionId, String packageId)
			throws RemoteException {
		// Follows the same dispatch; a null result raises StubNotFoundException naming
		// getPackageData.
		Object result = simulateCall("getPackageData", new Object[] {sessionId, packageId});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("getPackageData");
			}
		}
		return (PackageSoapDO) result;
	}

	public void prepareGetPackageData(String sessionId, String packageId, Object result) {
		addSimulatedResult("getPackageData", new Object[] { sessionId,packageId }, result);
	}
	@Override
	public void setPackageData(String sessionId, PackageSoapDO packageData)
			throws RemoteException {
		// setPackageData returns nothing, so the prepared value only decides between normal return
		// and a thrown exception.
		Object result = simulateCall("setPackageData", new Object[] {sessionId, packageData});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			// Only the exact string "void" counts as success; null and every other non-exception
			// object, for example a PackageSoapDO passed by mistake, raise StubNotFoundException.
			if (result == null) {
				throw new StubNotFoundException("setPackageData");
			} else if (!"void".equals(result)) {
				throw new StubNotFoundException("setPackageData");
			}
		}
	}

	/**
	 * Failure overload: the given Exception is thrown by setPackageData through the dispatch
	 * above.
	 */
	public void prepareSetPackageData(String sessionId, PackageSoapDO packageData, Exception result) {
		addSimulatedResult("setPackageData", new Object[] { sessionId,packageData }, result);
	}

	/**
	 * Success overload: registers the "void" marker that setPackageData checks for, so the call
	 * returns normally.
	 */
	public void prepareSetPackageData(String sessionId, PackageSoapDO packageData) {
		addSimulatedResult("setPackageData", new Object[] { sessionId,packageData }, "void");
	}
	@Override
	public void deletePackage(String sessionId, String packageId) throws RemoteException {
		// Void operation handled like setPackageData; a normal return needs the "void" marker from
		// the two-argument prepareDeletePackage.
		Object result = simulateCall("deletePackage", new Object[] {sessionId, packageId});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("deletePackage");
			} else if (!"void".equals(result)) {
				throw new StubNotFoundException("deletePackage");
			}
		}

	}

	/**
	 * Makes deletePackage throw the given Exception; checked exceptions other than RemoteException
	 * arrive wrapped in RuntimeException.
	 */
	public void prepareDeletePackage(String sessionId, String packageId, Exception result) {
		addSimulatedResult("deletePackage", new Object[] { sessionId,packageId }, result);
	}

	/**
	 * Registers the "void" marker so deletePackage returns normally for these two arguments.
	 */
	public void prepareDeletePackage(String sessionId, String packageId) {
		addSimulatedResult("deletePackage", new Object[] { sessionId,packageId }, "void");
	}
	@Override
	public ReleaseSoapList getReleaseList(String sessionId, String packageId)
			throws RemoteException {
		// Return path for release lists; a prepared value that is not a ReleaseSoapList, for
		// example the string "void", fails at the cast with ClassCastException.
		Object result = simulateCall("getReleaseList", new Object[] {sessionId, packageId});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("getReleaseList");
			}
		}
		return (ReleaseSoapList) result;

	}
	/**
	 * Result may be a ReleaseSoapList to return or an Exception to throw from getReleaseList.
	 */
	public void prepareGetReleaseList(String sessionId, String packageId, Object result) {
		addSimulatedResult("getReleaseList", new Object[] { sessionId,packageId }, result);
	}
	@Override
	public ReleaseSoapDO createRelease(String sessionId, String packageId, String title,
			String description, String status, String maturity) throws RemoteException {
		// All six arguments go into the array in declaration order; prepareCreateRelease builds
		// its array in the same order, and reordering either one registers the result under a
		// different argument sequence.
		Object result = simulateCall("createRelease", new Object[] {sessionId, packageId,title,description,status,maturity});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("createRelease");
			}
		}
		return (ReleaseSoapDO) result;
	}
	/**
	 * Mirrors createRelease's argument order exactly, with result appended as the value to return
	 * or throw.
	 */
	public void prepareCreateRelease(String sessionId, String packageId, String title,
			String description, String status, String maturity, Object result) {
		addSimulatedResult("createRelease", new Object[] { sessionId,packageId,title,description,status,maturity
				}, result);
	}

	@Override
	public void deleteRelease(String sessionId, String releaseId)
			throws RemoteException {
		// Void operation: success requires the "void" marker, and any other non-exception value,
		// including null, raises StubNotFoundException.
		Object result = simulateCall("deleteRelease", new Object[] {sessionId, releaseId});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("deleteRelease");
			} else if (!"void".equals(result)) {
				throw new StubNotFoundException("deleteRelease");
			}
		}
	}

	/**
	 * Failure overload for deleteRelease; the Exception is thrown through the same dispatch as the
	 * other operations.
	 */
	public void prepareDeleteRelease(String sessionId, String releaseId, Exception result) {
		addSimulatedResult("deleteRelease", new Object[] { sessionId,releaseId }, result);
	}

	/**
	 * Success overload registering "void" for deleteRelease.
	 */
	public void prepareDeleteRelease(String sessionId, String releaseId) {
		addSimulatedResult("deleteRelease", new Object[] { sessionId,releaseId }, "void");
	}

	@Override
	public ReleaseSoapDO getReleaseData(String sessionId, String releaseId)
			throws RemoteException {
		// Cast target is ReleaseSoapDO; a null result raises StubNotFoundException naming
		// getReleaseData.
		Object result = simulateCall("getReleaseData", new Object[] {sessionId, releaseId});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("getReleaseData");
			}
		}
		return (ReleaseSoapDO) result;
	}
	public void prepareGetReleaseData(String sessionId, String releaseId, Object result) {
		addSimulatedResult("getReleaseData", new Object[] { sessionId,releaseId }, result);
	}

	@Override
	public void setReleaseData(String sessionId, ReleaseSoapDO releaseData)
			throws RemoteException {
		// Same void check as setPackageData, keyed by setReleaseData with sessionId and
		// releaseData.
		Object result = simulateCall("setReleaseData", new Object[] {sessionId, releaseData});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("setReleaseData");
			} else if (!"void".equals(result)) {
				throw new StubNotFoundException("setReleaseData");
			}
		}		
	}
	/**
	 * Makes setReleaseData throw the given Exception.
	 */
	public void prepareSetReleaseData(String sessionId, ReleaseSoapDO releaseData, Exception result) {
		addSimulatedResult("setReleaseData", new Object[] { sessionId,releaseData }, result);
	}
	/**
	 * Registers "void" so setReleaseData returns normally.
	 */
	public void prepareSetReleaseData(String sessionId, ReleaseSoapDO releaseData) {
		addSimulatedResult("setReleaseData", new Object[] { sessionId,releaseData }, "void");
	}
	@Override
	public FrsFileSoapDO createFrsFile(String sessionId, String releaseId, String fileName,
			String mimeType, String fileId) throws RemoteException {
		// fileId is the last array element, after mimeType, matching the order
		// prepareCreateFrsFile uses.
		Object result = simulateCall("createFrsFile", new Object[] {sessionId, releaseId,fileName, mimeType, fileId});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("createFrsFile");
			}
		}
		return (FrsFileSoapDO) result;
	}
	/**
	 * Five arguments in createFrsFile's order, followed by result as the FrsFileSoapDO to return
	 * or the Exception to throw.
	 */
	public void prepareCreateFrsFile(String sessionId, String releaseId, String fileName, String mimeType, String fileId, Object result) {
		addSimulatedResult("createFrsFile", new Object[] { sessionId,releaseId,fileName,mimeType,fileId }, result);
	}
	@Override
	public FrsFileSoapDO getFrsFileData(String sessionId, String frsFileId)
			throws RemoteException {
		// Returns the prepared FrsFileSoapDO after the shared exception and null checks.
		Object result = simulateCall("getFrsFileData", new Object[] {sessionId, frsFileId});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("getFrsFileData");
			}
		}
		return (FrsFileSoapDO) result;
	}
	public void prepareGetFrsFileData(String sessionId, String frsFileId, Object result) {
		addSimulatedResult("getFrsFileData", new Object[] { sessionId,frsFileId }, result);
	}
	@Override
	public FrsFileSoapList getFrsFileList(String sessionId, String releaseId)
			throws RemoteException {
		// Cast target is FrsFileSoapList; other value types fail with ClassCastException here.
		Object result = simulateCall("getFrsFileList", new Object[] {sessionId, releaseId});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("getFrsFileList");
			}
		}
		return (FrsFileSoapList) result;
	}
	public void prepareGetFrsFileList(String sessionId, String releaseId, Object result) {
		addSimulatedResult("getFrsFileList", new Object[] { sessionId,releaseId }, result);
	}
	@Override
	public void deleteFrsFile(String sessionId, String frsFileId) throws RemoteException {
		// Void operation: only the "void" marker from the two-argument prepareDeleteFrsFile lets
		// it return normally.
		Object result = simulateCall("deleteFrsFile", new Object[] {sessionId, frsFileId});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("deleteFrsFile");
			} else if (!"void".equals(result)) {
				throw new StubNotFoundException("deleteFrsFile");
			}
		}

	}

	/**
	 * Failure overload for deleteFrsFile.
	 */
	public void prepareDeleteFrsFile(String sessionId, String frsFileId, Exception result) {
		addSimulatedResult("deleteFrsFile", new Object[] { sessionId,frsFileId }, result);
	}

	/**
	 * Success overload registering "void" for deleteFrsFile.
	 */
	public void prepareDeleteFrsFile(String sessionId, String frsFileId) {
		addSimulatedResult("deleteFrsFile", new Object[] { sessionId,frsFileId }, "void");
	}
	@Override
	public String getFrsFileId(String sessionId, String frsFileId) throws RemoteException {
		// The result is cast to String, so unlike the void operations a prepared "void" would be
		// returned as the literal text "void" rather than read as a marker.
		Object result = simulateCall("getFrsFileId", new Object[] {sessionId, frsFileId});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("getFrsFileId");
			}
		}
		return (String) result;
	}
	/**
	 * Any String registered here is what getFrsFileId returns for these two arguments.
	 */
	public void prepareGetFrsFileId(String sessionId, String frsFileId, Object result) {
		addSimulatedResult("getFrsFileId", new Object[] { sessionId,frsFileId }, result);
	}
	@Override
	public ArtifactSoapList getArtifactListReportedInRelease(String sessionId,
			String releaseId) throws RemoteException {
		// Same dispatch; the cast target is the tracker package's ArtifactSoapList imported above.
		Object result = simulateCall("getArtifactListReportedInRelease", new Object[] {sessionId,releaseId});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("getArtifactListReportedInRelease");
			}
		}
		return (ArtifactSoapList) result;
	}
	/**
	 * Registers results for the non-2 variant only; getArtifactListReportedInRelease2 uses its own
	 * name literal.
	 */
	public void prepareGetArtifactListReportedInRelease(String sessionId, String releaseId, Object result) {
		addSimulatedResult("getArtifactListReportedInRelease", new Object[] { sessionId,releaseId }, result);
	}
	@Override
	public Artifact2SoapList getArtifactListReportedInRelease2(String sessionId,
			String releaseId) throws RemoteException {
		// Differs from getArtifactListReportedInRelease only in its name literal and the
		// Artifact2SoapList cast target, so each variant needs its own prepare call.
		Object result = simulateCall("getArtifactListReportedInRelease2", new Object[] {sessionId,releaseId});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("getArtifactListReportedInRelease2");
			}
		}
		return (Artifact2SoapList) result;
	}
	/**
	 * Result should be an Artifact2SoapList or an Exception; an ArtifactSoapList would fail the
	 * cast.
	 */
	public void prepareGetArtifactListReportedInRelease2(String sessionId, String releaseId, Object result) {
		addSimulatedResult("getArtifactListReportedInRelease2", new Object[] { sessionId,releaseId }, result);
	}
	@Override
	public ArtifactSoapList getArtifactListResolvedInRelease(String sessionId,
			String releaseId) throws RemoteException {
		// Same dispatch, keyed by getArtifactListResolvedInRelease and cast to ArtifactSoapList.
		Object result = simulateCall("getArtifactListResolvedInRelease", new Object[] {sessionId,releaseId});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("getArtifactListResolvedInRelease");
			}
		}
		return (ArtifactSoapList) result;
	}
	/**
	 * Registers results for the resolved list, separate from the reported list keyed under a
	 * different name.
	 */
	public void prepareGetArtifactListResolvedInRelease(String sessionId, String releaseId, Object result) {
		addSimulatedResult("getArtifactListResolvedInRelease", new Object[] { sessionId,releaseId }, result);
	}
	@Override
	public Artifact2SoapList getArtifactListResolvedInRelease2(String sessionId,
			String releaseId) throws RemoteException {
		// Variant 2 of the resolved list, cast to Artifact2SoapList and keyed by its own name
		// literal.
		Object result = simulateCall("getArtifactListResolvedInRelease2", new Object[] {sessionId,releaseId});
		if (result instanceof Exception) {
			if (result instanceof RemoteException) {
				throw (RemoteException) result;
			}
			if (result instanceof RuntimeException) {
				throw (RuntimeException) result;
			}
			throw new RuntimeException("Invalid exception", (Exception) result);
		} else {
			if (result == null) {
				throw new StubNotFoundException("getArtifactListResolvedInRelease2");
			}
		}
		return (Artifact2SoapList) result;
	}
	/**
	 * Registers results only for getArtifactListResolvedInRelease2.
	 */
	public void prepareGetArtifactListResolvedInRelease2(String sessionId, String releaseId, Object result) {
		addSimulatedResult("getArtifactListResolvedInRelease2", new Object[] { sessionId,releaseId }, result);
	}



}
