/*
 * Implements the planning web-service interface by replaying results that were registered
 * beforehand. It does not compute any answer itself. Each operation passes its method name and an
 * argument array to the inherited simulateCall. It then turns what comes back into a return value
 * or an exception: exceptions are rethrown, null becomes StubNotFoundException, and anything else
 * is cast to the declared return type. Results are registered through the paired prepare methods,
 * which call addSimulatedResult with the same method name and an argument array of the same order
 * and boxing, so a prepare call must come before the operation it feeds. Void operations expect
 * either an exception or the string "void" as their registered result. Several operations reuse
 * one method name with argument arrays of different length, for example createPlanningFolder,
 * getPlanningFolderList, getArtifactListInPlanningFolder, getRankedArtifactList and
 * movePlanningFolder.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.vasoftware.sf.server.types.FolderPath;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.util.Date;

/**
 * Declares no fields of its own, so all registered results live in whatever store the inherited
 * addSimulatedResult and simulateCall share. Each interface operation shown here has a prepare
 * method that builds an argument array laid out exactly like the one the operation builds at call
 * time. When changing a signature, change both arrays together.
 */
public class PlanningAppSoapMockStub extends ClientSoapMockStub implements IPlanningAppSoap {
    /**
     * Hands the URL straight to the superclass and does nothing else, so this class adds no setup
     * beyond what ClientSoapMockStub does with that URL.
     */
    public PlanningAppSoapMockStub(final String soapServerUrl) {
        super(soapServerUrl);
    }
    
    /**
     * Registers returnValue for the nine-argument createPlanningFolder. returnValue is typed
     * Object so the caller can pass either a PlanningFolderSoapDO to be returned or an Exception
     * to be thrown by the call.
     */
    public void prepareCreatePlanningFolder(
        String token,
        String parentId,
        String title,
        String description,
        Date startDate,
        Date endDate,
        String statusValue,
        int plannedCapacity,
        String releaseId,
        Object returnValue) {
        // plannedCapacity is boxed into slot eight (index 7) in the same way createPlanningFolder
        // boxes it, so both sides carry an Integer rather than a primitive in that position.
        addSimulatedResult("createPlanningFolder", new Object[] {token, parentId, title, description, startDate, endDate, statusValue, new Integer(plannedCapacity), releaseId}, returnValue);
    }

    /**
     * @see IPlanningAppSoap#createPlanningFolder
     */
     
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapDO createPlanningFolder(
            String token, java.lang.String parentId, java.lang.String title, java.lang.String description, java.util.Date startDate, java.util.Date endDate, java.lang.String statusValue,
            int plannedCapacity, java.lang.String releaseId) throws java.rmi.RemoteException {
        // The array is built in the same order as in prepareCreatePlanningFolder, from token
        // through releaseId; whatever simulateCall returns for this name and array drives the
        // branches below.
        Object simulationResult = simulateCall("createPlanningFolder", new Object[] {token, parentId, title, description, startDate, endDate, statusValue, new Integer(plannedCapacity), releaseId});
        // The Exception test comes first, so a registered exception takes precedence over the null
        // and cast branches. A RemoteException is rethrown as declared, a RuntimeException passes
        // through unchecked, and any other exception needs wrapping.
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                // Only RemoteException is declared, so a different checked exception cannot be
                // rethrown directly. For example, a registered java.io.IOException surfaces as a
                // RuntimeException with message "Invalid exception" and the IOException as its
                // cause.
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            // java.rmi.StubNotFoundException is itself a RemoteException, so a null result reaches
            // the caller through the declared throws clause, carrying the method name as its
            // message.
            throw new StubNotFoundException("createPlanningFolder");
        } else {
            // The cast is checked only at run time. If a String had been registered as the result,
            // the call fails here with ClassCastException instead of returning.
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapDO) simulationResult;
        }
    }

    /**
     * Same as prepareCreatePlanningFolder, with trackerUnitId added as a tenth value.
     */
    public void prepareCreatePlanningFolder2(
        String token,
        String parentId,
        String title,
        String description,
        Date startDate,
        Date endDate,
        String statusValue,
        int plannedCapacity,
        String releaseId,
        String trackerUnitId,
        Object returnValue) {
        // The ten-value array ends with trackerUnitId; it is registered under the name
        // createPlanningFolder2, separate from the nine-argument createPlanningFolder.
        addSimulatedResult("createPlanningFolder2", new Object[] {token, parentId, title, description, startDate, endDate, statusValue, new Integer(plannedCapacity), releaseId, trackerUnitId}, returnValue);
    }

    /**
     * @see IPlanningAppSoap#createPlanningFolder2
     */
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapDO createPlanningFolder2(
            String token, java.lang.String parentId, java.lang.String title, java.lang.String description, java.util.Date startDate, java.util.Date endDate, java.lang.String statusValue,
            int plannedCapacity, java.lang.String releaseId, String trackerUnitId) throws java.rmi.RemoteException {
        // Builds the same ten-slot array as prepareCreatePlanningFolder2, with plannedCapacity
        // boxed as an Integer at index 7 and trackerUnitId last at index 9.
        Object simulationResult = simulateCall("createPlanningFolder2", new Object[] {token, parentId, title, description, startDate, endDate, statusValue, new Integer(plannedCapacity), releaseId, trackerUnitId});
        // Same precedence as the other operations: exceptions first, then null, then the cast, so
        // a registered exception is never cast to PlanningFolder2SoapDO.
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            // A null result is reported with the name createPlanningFolder2, which tells a reader
            // of the stack trace which setup was expected.
            throw new StubNotFoundException("createPlanningFolder2");
        } else {
            // The registered value must be a PlanningFolder2SoapDO or a subtype; any other
            // non-exception object gives ClassCastException at this cast.
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapDO) simulationResult;
        }
    }

    /**
     * pointsCapacity sits between plannedCapacity and releaseId. Both ints are boxed so they
     * can match the array built in createPlanningFolder3.
     */
    public void prepareCreatePlanningFolder3(
            String token,
            String parentId,
            String title,
            String description,
            Date startDate,
            Date endDate,
            String statusValue,
            int plannedCapacity,
            int pointsCapacity,
            String releaseId,
            String trackerUnitId,
            Object returnValue) {
            // Two Integers sit side by side here: plannedCapacity at index 7 and pointsCapacity at
            // index 8. Swapping the two arguments in a call gives a different array, for example
            // {…, 10, 40, …} against {…, 40, 10, …}.
            addSimulatedResult("createPlanningFolder3", new Object[] {token, parentId, title, description, startDate, endDate, statusValue, new Integer(plannedCapacity),
                                                                       new Integer(pointsCapacity), releaseId, trackerUnitId}, returnValue);
        }

        /**
         * @see IPlanningAppSoap#createPlanningFolder3
         */
        public com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapDO createPlanningFolder3(
                String token, java.lang.String parentId, java.lang.String title, java.lang.String description, java.util.Date startDate, java.util.Date endDate, java.lang.String statusValue,
                int plannedCapacity, int pointsCapacity, java.lang.String releaseId, String trackerUnitId) throws java.rmi.RemoteException {
            // Mirrors the eleven-slot array of prepareCreatePlanningFolder3, with releaseId at
            // index 9 and trackerUnitId at index 10 after the two boxed capacities.
            Object simulationResult = simulateCall("createPlanningFolder3", new Object[] {token, parentId, title, description, startDate, endDate, statusValue, new Integer(plannedCapacity),
                                                                                           new Integer(pointsCapacity), releaseId, trackerUnitId});
            // Exception dispatch runs before the null test, so registering a RuntimeException
            // makes this call throw it unchanged.
            if (simulationResult instanceof Exception) {
                if (simulationResult instanceof java.rmi.RemoteException) {
                    throw (java.rmi.RemoteException) simulationResult;
                } else if (simulationResult instanceof RuntimeException) {
                    throw (RuntimeException) simulationResult;
                } else {
                    throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                }
            } else if (simulationResult == null) {
                // A null from simulateCall becomes StubNotFoundException named
                // createPlanningFolder3, which callers catch as a RemoteException.
                throw new StubNotFoundException("createPlanningFolder3");
            } else {
                // Casts to PlanningFolder3SoapDO; a value of another type registered for this name
                // fails here with ClassCastException.
                return (com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapDO) simulationResult;
            }
        }

        /**
         * Takes the whole folder as one PlanningFolder4SoapDO instead of separate fields, so the
         * argument array has only three slots and the folder object reference fills the last one.
         */
        public void prepareCreatePlanningFolder4(String token, String parentId, PlanningFolder4SoapDO folderDetails,
            Object returnValue) {
            // folderDetails is stored as the object itself, not broken into fields; the call side
            // puts its own folderDetails argument in the same third slot.
            addSimulatedResult("createPlanningFolder4", new Object[] {token, parentId, folderDetails}, returnValue);
        }
        
        /**
         * @see IPlanningAppSoap#createPlanningFolder4
         */
        public com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapDO createPlanningFolder4(String token,
                String parentId, PlanningFolder4SoapDO folderDetails) throws RemoteException {
            // The three-slot array matches prepareCreatePlanningFolder4; the folder object passed
            // in here is what fills the third position compared against the registered setup.
            Object simulationResult = simulateCall("createPlanningFolder4", new Object[] {token, parentId, folderDetails});
            // Exception results are handled before anything else, in the order RemoteException,
            // RuntimeException, then wrapping for other checked types.
            if (simulationResult instanceof Exception) {
                if (simulationResult instanceof java.rmi.RemoteException) {
                    throw (java.rmi.RemoteException) simulationResult;
                } else if (simulationResult instanceof RuntimeException) {
                    throw (RuntimeException) simulationResult;
                } else {
                    throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                }
            } else if (simulationResult == null) {
                // Reports a null result with the name createPlanningFolder4 as a
                // StubNotFoundException, which is a RemoteException.
                throw new StubNotFoundException("createPlanningFolder4");
            } else {
                // Uses the short imported-package name for the cast; the target type is the same
                // PlanningFolder4SoapDO the method declares.
                return (PlanningFolder4SoapDO) simulationResult;
            }
        }

    /**
     * Registers a result for the twelve-argument createPlanningFolder, whose declared return type
     * is the server-side PlanningFolderDO rather than a SOAP object. capacity is boxed at index 7
     * and pointsCapacity at index 8, and burndownViewMode is the last slot.
     */
    public void prepareCreatePlanningFolder(
        String token,
        String parentId,
        String title,
        String description,
        Date startDate,
        Date endDate,
        String statusValue,
        int capacity,
        int pointsCapacity,
        String releaseId,
        String trackerUnitId,
        String burndownViewMode,
        Object returnValue) {
        // This shares the name "createPlanningFolder" with the nine-argument overload but stores
        // twelve values. The two setups are kept apart only by their argument arrays. The tenth
        // slot holds whatever is passed as releaseId, which the matching overload also receives as
        // releaseId.
        addSimulatedResult("createPlanningFolder", new Object[] {token, parentId, title, description, startDate, endDate, statusValue, new Integer(capacity), new Integer(pointsCapacity), releaseId, trackerUnitId, burndownViewMode}, returnValue);
    }

    /**
     * @see IPlanningAppSoap#createPlanningFolder
     */
     public com.vasoftware.sf.server.services.planning.PlanningFolderDO createPlanningFolder(
             String token, java.lang.String parentId, java.lang.String title, java.lang.String description, java.util.Date startDate, java.util.Date endDate, java.lang.String statusValue,
             int capacity, int pointsCapacity, java.lang.String releaseId, java.lang.String trackerUnitId, String burndownViewMode) throws java.rmi.RemoteException {
	     // Builds the same twelve-value array as prepareCreatePlanningFolder with points capacity.
	     // It returns the server-side PlanningFolderDO rather than a SOAP object, so the prepared
	     // value must be of that type.
	     Object simulationResult = simulateCall("createPlanningFolder", new Object[] {token, parentId, title, description, startDate, endDate, statusValue, new Integer(capacity),
                                                                                      new Integer(pointsCapacity), releaseId, trackerUnitId, burndownViewMode});
	     // Same four-way handling as the nine-argument overload, so a registered exception is
	     // thrown before any type check on the result.
	     if (simulationResult instanceof Exception) {
	         if (simulationResult instanceof java.rmi.RemoteException) {
	             throw (java.rmi.RemoteException) simulationResult;
	         } else if (simulationResult instanceof RuntimeException) {
	             throw (RuntimeException) simulationResult;
	         } else {
	             throw new RuntimeException("Invalid exception", (Exception) simulationResult);
	         }
	     } else if (simulationResult == null) {
	         // The StubNotFoundException message is createPlanningFolder for both overloads of
	         // that name, so the message alone does not tell which overload found no result.
	         throw new StubNotFoundException("createPlanningFolder");
	     } else {
	         // Casts to com.vasoftware.sf.server.services.planning.PlanningFolderDO. A
	         // PlanningFolderSoapDO registered for this twelve-slot array would fail here with
	         // ClassCastException unless it is also that type.
	         return (com.vasoftware.sf.server.services.planning.PlanningFolderDO) simulationResult;
	     }
	 }        
    
    /**
     * Registers an exception for validateDates with this exact set of dates and flag.
     * validateDates then throws it through its dispatch; a checked exception other than
     * RemoteException is wrapped in a RuntimeException.
     */
    public void prepareValidateDates(
        Date startDate,
        Date endDate,
        boolean hasParent,
        Date parentStartDate,
        Date parentEndDate,
        Exception exceptionToThrow) {
        // hasParent is boxed with Boolean.valueOf, as it is in validateDates, so both arrays hold
        // a Boolean at index 2 between the two own dates and the two parent dates.
        addSimulatedResult("validateDates", new Object[] {startDate, endDate, Boolean.valueOf(hasParent), parentStartDate, parentEndDate}, exceptionToThrow);
    }

    /**
     * Overload without an exception: registers the string "void", which is the only non-exception
     * result validateDates accepts as a normal return.
     */
    public void prepareValidateDates(
        Date startDate,
        Date endDate,
        boolean hasParent,
        Date parentStartDate,
        Date parentEndDate) {
        // The "void" marker stands in for the result of a method that returns nothing;
        // validateDates compares against this exact literal.
        addSimulatedResult("validateDates", new Object[] {startDate, endDate, Boolean.valueOf(hasParent), parentStartDate, parentEndDate}, "void");
    }
    
    /**
     * @see IPlanningAppSoap#validateDates
     */
    public void validateDates(
            java.util.Date startDate, java.util.Date endDate, boolean hasParent, java.util.Date parentStartDate, java.util.Date parentEndDate) throws java.rmi.RemoteException {
        // Five slots in order: startDate, endDate, boxed hasParent, parentStartDate,
        // parentEndDate. The Date objects go in as given.
        Object simulationResult = simulateCall("validateDates", new Object[] {startDate, endDate, Boolean.valueOf(hasParent), parentStartDate, parentEndDate});
        // A registered exception is thrown first; only when the result is not an exception does
        // the method go on to the null and "void" checks.
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            // No result at all is reported as StubNotFoundException, the same outcome as a wrong
            // marker below.
            throw new StubNotFoundException("validateDates");
        } else {
            // A void operation has nothing to return, so any non-exception result other than the
            // exact string "void" counts as a missing setup. For example, a registered
            // Boolean.TRUE ends in StubNotFoundException rather than a normal return. The literal
            // is the receiver of equals.
            if (!"void".equals(simulationResult)) {
                throw new StubNotFoundException("validateDates");
            }
        }
    }

    /**
     * The second value is named planningFolderId here and fills the same slot as planningFolderId in
     * getPlanningFolderData.
     */
    public void prepareGetPlanningFolderData(String token, String planningFolderId, Object returnValue) {
        // Two slots, token then planningFolderId, in the same order getPlanningFolderData builds
        // them.
        addSimulatedResult("getPlanningFolderData", new Object[] {token, planningFolderId}, returnValue);
    }
    
    /**
     * @see IPlanningAppSoap#getPlanningFolderData
     */
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapDO getPlanningFolderData(String token, java.lang.String planningFolderId) throws java.rmi.RemoteException {
        // The array shape matches prepareGetPlanningFolderData; the result is a
        // PlanningFolderSoapDO or an exception.
        Object simulationResult = simulateCall("getPlanningFolderData", new Object[] {token, planningFolderId});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            // A null result becomes StubNotFoundException named getPlanningFolderData, a
            // RemoteException.
            throw new StubNotFoundException("getPlanningFolderData");
        } else {
            // A non-exception result of another type fails this cast with ClassCastException.
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapDO) simulationResult;
        }
    }


    /**
     * Registers under getPlanningFolder2Data, a name separate from getPlanningFolderData, even
     * though both arrays hold the same two values.
     */
    public void prepareGetPlanningFolder2Data(String token, String planningFolderId, Object returnValue) {
        // The key name differs from the unnumbered variant, so registering here has no bearing on
        // getPlanningFolderData lookups made through this class.
        addSimulatedResult("getPlanningFolder2Data", new Object[] {token, planningFolderId}, returnValue);
    }
    
    /**
     * @see IPlanningAppSoap#getPlanningFolder2Data
     */
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapDO getPlanningFolder2Data(String token, java.lang.String planningFolderId) throws java.rmi.RemoteException {
        // Builds {token, planningFolderId} under the name getPlanningFolder2Data, matching the
        // prepare method above.
        Object simulationResult = simulateCall("getPlanningFolder2Data", new Object[] {token, planningFolderId});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            throw new StubNotFoundException("getPlanningFolder2Data");
        } else {
            // The expected result type is PlanningFolder2SoapDO; other non-exception types throw
            // ClassCastException here.
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapDO) simulationResult;
        }
    }

    /**
     * Same two-slot layout as the other folder-data getters, registered under
     * getPlanningFolder3Data.
     */
    public void prepareGetPlanningFolder3Data(String token, String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolder3Data", new Object[] {token, planningFolderId}, returnValue);
    }

    /**
     * @see IPlanningAppSoap#getPlanningFolder3Data
     */
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapDO getPlanningFolder3Data(String token, java.lang.String planningFolderId) throws java.rmi.RemoteException {
        // Looks up getPlanningFolder3Data with token and planningFolderId in that order.
        Object simulationResult = simulateCall("getPlanningFolder3Data", new Object[] {token, planningFolderId});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            // A null result is reported by name as StubNotFoundException.
            throw new StubNotFoundException("getPlanningFolder3Data");
        } else {
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapDO) simulationResult;
        }
    }

    /**
     * Registers for getPlanningFolder4Data with token first and planningFolderId second.
     */
    public void prepareGetPlanningFolder4Data(String token, String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolder4Data", new Object[] {token, planningFolderId}, returnValue);
    }

     /**
     * @see IPlanningAppSoap#getPlanningFolder4Data
     */
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapDO getPlanningFolder4Data(String token, java.lang.String planningFolderId) throws java.rmi.RemoteException {
        // Same two-slot array as prepareGetPlanningFolder4Data; exceptions, null and cast are
        // handled in that order below.
        Object simulationResult = simulateCall("getPlanningFolder4Data", new Object[] {token, planningFolderId});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            throw new StubNotFoundException("getPlanningFolder4Data");
        } else {
            // The result must be a PlanningFolder4SoapDO; anything else that is not an exception
            // fails the cast.
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapDO) simulationResult;
        }
    }

    /**
     * Registers a PlanningFolderSummarySoapDO, or an exception, for getPlanningFolderSummary with
     * token and planningFolderId.
     */
    public void prepareGetPlanningFolderSummary(String token, String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolderSummary", new Object[] {token, planningFolderId}, returnValue);
    }

    /**
     * @see IPlanningAppSoap#getPlanningFolderSummary
     */
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummarySoapDO getPlanningFolderSummary(String token, java.lang.String planningFolderId) throws java.rmi.RemoteException {
        // The summary getters all share this two-slot shape and differ only in method name and
        // result type.
        Object simulationResult = simulateCall("getPlanningFolderSummary", new Object[] {token, planningFolderId});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            // StubNotFoundException carries getPlanningFolderSummary as its message when nothing
            // usable came back.
            throw new StubNotFoundException("getPlanningFolderSummary");
        } else {
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummarySoapDO) simulationResult;
        }
    }


    /**
     * Registers under getPlanningFolderSummary2; setups for the unnumbered summary are kept under
     * a different name.
     */
    public void prepareGetPlanningFolderSummary2(String token, String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolderSummary2", new Object[] {token, planningFolderId}, returnValue);
    }

    /**
     * @see IPlanningAppSoap#getPlanningFolderSummary2
     */
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary2SoapDO getPlanningFolderSummary2(String token, java.lang.String planningFolderId) throws java.rmi.RemoteException {
        // Builds {token, planningFolderId} under getPlanningFolderSummary2.
        Object simulationResult = simulateCall("getPlanningFolderSummary2", new Object[] {token, planningFolderId});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            throw new StubNotFoundException("getPlanningFolderSummary2");
        } else {
            // The cast expects PlanningFolderSummary2SoapDO; a summary of another version would
            // fail here unless it is that type.
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary2SoapDO) simulationResult;
        }    	
    }

    /**
     * Registers for getPlanningFolderSummary3 with the usual token and planningFolderId pair.
     */
    public void prepareGetPlanningFolderSummary3(String token, String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolderSummary3", new Object[] {token, planningFolderId}, returnValue);
    }

    /**
     * @see IPlanningAppSoap#getPlanningFolderSummary3
     */
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary3SoapDO getPlanningFolderSummary3(String token, java.lang.String planningFolderId) throws java.rmi.RemoteException {
        // Same array shape as the prepare method above, keyed by getPlanningFolderSummary3.
        Object simulationResult = simulateCall("getPlanningFolderSummary3", new Object[] {token, planningFolderId});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            throw new StubNotFoundException("getPlanningFolderSummary3");
        } else {
            // Returns the registered PlanningFolderSummary3SoapDO; a wrong type gives
            // ClassCastException.
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary3SoapDO) simulationResult;
        }
    }

    /**
     * Registers for getPlanningFolderSummary4, the last of the numbered summary variants.
     */
    public void prepareGetPlanningFolderSummary4(String token, String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolderSummary4", new Object[] {token, planningFolderId}, returnValue);
    }

    /**
     * @see IPlanningAppSoap#getPlanningFolderSummary4
     */
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary4SoapDO getPlanningFolderSummary4(String token, java.lang.String planningFolderId) throws java.rmi.RemoteException {
        // Builds the two-slot array keyed by getPlanningFolderSummary4 and hands it to
        // simulateCall.
        Object simulationResult = simulateCall("getPlanningFolderSummary4", new Object[] {token, planningFolderId});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            throw new StubNotFoundException("getPlanningFolderSummary4");
        } else {
            // Casts to PlanningFolderSummary4SoapDO after the exception and null cases have been
            // ruled out.
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary4SoapDO) simulationResult;
        }
    }

    /**
     * recursive fills the boolean slot that getPlanningFolderSummaryList receives as
     * recursive. The two names agree and occupy the same position.
     */
    public void prepareGetPlanningFolderSummaryList(
         String token,
         String parentId,
         boolean recursive,
         Object returnValue) {
         // The flag is boxed with Boolean.valueOf, so slot three holds Boolean.TRUE or
         // Boolean.FALSE, just as getPlanningFolderSummaryList builds it.
         addSimulatedResult("getPlanningFolderSummaryList", new Object[] {token, parentId, Boolean.valueOf(recursive)}, returnValue);
     }

    /**
     * @see IPlanningAppSoap#getPlanningFolderSummaryList
     */
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummarySoapList getPlanningFolderSummaryList(
            String token, java.lang.String parentId, boolean recursive) throws java.rmi.RemoteException {
        // The flag is part of the array, so a call with recursive true and a call with recursive
        // false look for different setups; each value needs its own prepare call.
        Object simulationResult = simulateCall("getPlanningFolderSummaryList", new Object[] {token, parentId, Boolean.valueOf(recursive)});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            // A null result is reported as StubNotFoundException named
            // getPlanningFolderSummaryList.
            throw new StubNotFoundException("getPlanningFolderSummaryList");
        } else {
            // The result must be a PlanningFolderSummarySoapList; the cast is checked only when
            // the call runs.
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummarySoapList) simulationResult;
        }
    }


    /**
     * Registers for getPlanningFolderSummary2List; the boolean is boxed into the third slot as in
     * the other list setups.
     */
    public void prepareGetPlanningFolderSummary2List(
            String token,
         String parentId,
         boolean recursive,
         Object returnValue) {
         // token, parentId and the boxed flag, in the order getPlanningFolderSummary2List uses.
         addSimulatedResult("getPlanningFolderSummary2List", new Object[] {token, parentId, Boolean.valueOf(recursive)}, returnValue);
     }

    /**
     * @see IPlanningAppSoap#getPlanningFolderSummary2List
     */
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary2SoapList getPlanningFolderSummary2List(
            String token, java.lang.String parentId, boolean recursive) throws java.rmi.RemoteException {
        // The three-slot array here has the same order and boxing as the one registered above.
        Object simulationResult = simulateCall("getPlanningFolderSummary2List", new Object[] {token, parentId, Boolean.valueOf(recursive)});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            // StubNotFoundException with the method name when simulateCall returns null.
            throw new StubNotFoundException("getPlanningFolderSummary2List");
        } else {
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary2SoapList) simulationResult;
        }
    }

    /**
     * Same three-slot layout as the other summary-list setups, keyed by
     * getPlanningFolderSummary3List.
     */
    public void prepareGetPlanningFolderSummary3List(
            String token,
         String parentId,
         boolean recursive,
         Object returnValue) {
         addSimulatedResult("getPlanningFolderSummary3List", new Object[] {token, parentId, Boolean.valueOf(recursive)}, returnValue);
     }

    /**
     * @see IPlanningAppSoap#getPlanningFolderSummary3List
     */
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary3SoapList getPlanningFolderSummary3List(
            String token, java.lang.String parentId, boolean recursive) throws java.rmi.RemoteException {
        // Looks up getPlanningFolderSummary3List by token, parentId and the boxed recursive flag.
        Object simulationResult = simulateCall("getPlanningFolderSummary3List", new Object[] {token, parentId, Boolean.valueOf(recursive)});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            throw new StubNotFoundException("getPlanningFolderSummary3List");
        } else {
            // Casts to PlanningFolderSummary3SoapList; a list of another version fails unless it
            // is that type.
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary3SoapList) simulationResult;
        }
    }

    /**
     * Registers for getPlanningFolderSummary4List with the usual token, parentId and boxed flag.
     */
    public void prepareGetPlanningFolderSummary4List(
            String token,
         String parentId,
         boolean recursive,
         Object returnValue) {
         addSimulatedResult("getPlanningFolderSummary4List", new Object[] {token, parentId, Boolean.valueOf(recursive)}, returnValue);
     }

   /**
    * @see IPlanningAppSoap#getPlanningFolderSummary4List
    */
    public PlanningFolderSummary4SoapList getPlanningFolderSummary4List(String token, String parentId,
            boolean recursive) throws RemoteException {
        // Matches the array from prepareGetPlanningFolderSummary4List; recursive is boxed with
        // Boolean.valueOf on both sides.
        Object simulationResult = simulateCall("getPlanningFolderSummary4List", new Object[] {token, parentId, Boolean.valueOf(recursive)});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            throw new StubNotFoundException("getPlanningFolderSummary4List");
        } else {
            // Returns the registered PlanningFolderSummary4SoapList once exception and null have
            // been handled.
            return (PlanningFolderSummary4SoapList) simulationResult;
        }
    }

    /**
     * Registers an exception for setPlanningFolderData with this token and folder; the call then
     * throws it. The folder object itself fills the second slot.
     */
    public void prepareSetPlanningFolderData(
        String token,
        PlanningFolderSoapDO folder,
        Exception exception) {
        addSimulatedResult("setPlanningFolderData", new Object[] {token, folder}, exception);
    }

    /**
     * Overload without an exception: registers "void" so setPlanningFolderData returns normally
     * for this token and folder.
     */
    public void prepareSetPlanningFolderData(
        String token,
        PlanningFolderSoapDO folder) {
        addSimulatedResult("setPlanningFolderData", new Object[] {token, folder}, "void");
    }

    /**
     * @see IPlanningAppSoap#setPlanningFolderData
     */
    public void setPlanningFolderData(String token, com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapDO folder) throws java.rmi.RemoteException {
        // The folder argument is placed in the array as the object itself; what counts as the same
        // folder is left to simulateCall.
        Object simulationResult = simulateCall("setPlanningFolderData", new Object[] {token, folder});
        // A registered exception, for example a RemoteException, is rethrown before the "void"
        // marker is looked at.
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            // Nothing usable registered: StubNotFoundException named setPlanningFolderData.
            throw new StubNotFoundException("setPlanningFolderData");
        } else {
            // Only the string "void" lets this void call return; any other non-exception value,
            // such as a folder object, leads to StubNotFoundException.
            if (!"void".equals(simulationResult)) {
                throw new StubNotFoundException("setPlanningFolderData");
            }
        }
    }
    

    /**
     * Exception setup for setPlanningFolder2Data; the exception is thrown when the call sees this
     * token and PlanningFolder2SoapDO.
     */
    public void prepareSetPlanningFolder2Data(
        String token,
        PlanningFolder2SoapDO folder,
        Exception exception) {
        addSimulatedResult("setPlanningFolder2Data", new Object[] {token, folder}, exception);
    }

    /**
     * Registers "void" for setPlanningFolder2Data so the matching call completes without throwing.
     */
    public void prepareSetPlanningFolder2Data(
        String token,
        PlanningFolder2SoapDO folder) {
        addSimulatedResult("setPlanningFolder2Data", new Object[] {token, folder}, "void");
    }
    
    /**
     * @see IPlanningAppSoap#setPlanningFolder2Data
     */
    public void setPlanningFolder2Data(String token, com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapDO folder) throws java.rmi.RemoteException {
        // Two slots, token and folder, in the order both prepare overloads use.
        Object simulationResult = simulateCall("setPlanningFolder2Data", new Object[] {token, folder});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            throw new StubNotFoundException("setPlanningFolder2Data");
        } else {
            // Accepts only the exact "void" marker as a normal outcome; everything else that is
            // not an exception ends in StubNotFoundException.
            if (!"void".equals(simulationResult)) {
                throw new StubNotFoundException("setPlanningFolder2Data");
            }
        }
    }
    
    /**
     * Registers an exception for setPlanningFolder3Data with this token and folder.
     */
    public void prepareSetPlanningFolder3Data(
            String token,
            PlanningFolder3SoapDO folder,
            Exception exception) {
            addSimulatedResult("setPlanningFolder3Data", new Object[] {token, folder}, exception);
        }

        /**
         * Registers "void" for setPlanningFolder3Data, the marker that lets the call return
         * normally.
         */
        public void prepareSetPlanningFolder3Data(
            String token,
            PlanningFolder3SoapDO folder) {
            addSimulatedResult("setPlanningFolder3Data", new Object[] {token, folder}, "void");
        }
        
        /**
         * @see IPlanningAppSoap#setPlanningFolder3Data
         */
        public void setPlanningFolder3Data(String token, com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapDO folder) throws java.rmi.RemoteException {
            // Builds {token, folder} under setPlanningFolder3Data, matching both prepare overloads
            // above.
            Object simulationResult = simulateCall("setPlanningFolder3Data", new Object[] {token, folder});
            if (simulationResult instanceof Exception) {
                if (simulationResult instanceof java.rmi.RemoteException) {
                    throw (java.rmi.RemoteException) simulationResult;
                } else if (simulationResult instanceof RuntimeException) {
                    throw (RuntimeException) simulationResult;
                } else {
                    throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                }
            } else if (simulationResult == null) {
                throw new StubNotFoundException("setPlanningFolder3Data");
            } else {
                // A non-exception result other than "void" is treated like no result and raises
                // StubNotFoundException.
                if (!"void".equals(simulationResult)) {
                    throw new StubNotFoundException("setPlanningFolder3Data");
                }
            }
        }

       /**
        * The folder parameter is named soapDO here and folderData in setPlanningFolder4Data; both
        * fill the second slot.
        */
       public void prepareSetPlanningFolder4Data(String token, PlanningFolder4SoapDO soapDO,
            Exception exception) {
           addSimulatedResult("setPlanningFolder4Data", new Object[] {token, soapDO}, exception);
       }
       
       /**
        * Registers "void" for setPlanningFolder4Data so the call with this token and folder
        * returns normally.
        */
       public void prepareSetPlanningFolder4Data(String token, PlanningFolder4SoapDO soapDO) {
           addSimulatedResult("setPlanningFolder4Data", new Object[] {token, soapDO}, "void");
       }

        /**
         * @see IPlanningAppSoap#setPlanningFolder4Data
         */
        public void setPlanningFolder4Data(String token,
                PlanningFolder4SoapDO folderData) throws RemoteException {
            // folderData goes into the second slot, the position that soapDO fills in the prepare
            // methods.
            Object simulationResult = simulateCall("setPlanningFolder4Data", new Object[] {token, folderData});
            if (simulationResult instanceof Exception) {
                if (simulationResult instanceof java.rmi.RemoteException) {
                    throw (java.rmi.RemoteException) simulationResult;
                } else if (simulationResult instanceof RuntimeException) {
                    throw (RuntimeException) simulationResult;
                } else {
                    throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                }
            } else if (simulationResult == null) {
                throw new StubNotFoundException("setPlanningFolder4Data");
            } else {
                // As in the other setters, only "void" counts as success; any other value ends in
                // StubNotFoundException.
                if (!"void".equals(simulationResult)) {
                    throw new StubNotFoundException("setPlanningFolder4Data");
                }
            }
        }
    
    /**
     * Registers for the token-taking getPlanningFolderList. The array has three slots, which sets
     * it apart from the two-slot setup of the other getPlanningFolderList overload.
     */
    public void prepareGetPlanningFolderList(
        String token,
        String parentId,
        boolean recursive,
        Object returnValue) {
        // recursive is boxed into the third slot with Boolean.valueOf, as in the call below.
        addSimulatedResult("getPlanningFolderList", new Object[] {token, parentId, Boolean.valueOf(recursive)}, returnValue);
    }
    
    /**
     * @see IPlanningAppSoap#getPlanningFolderList
     */
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapList getPlanningFolderList(
            String token, java.lang.String parentId, boolean recursive) throws java.rmi.RemoteException {
        // Looks up getPlanningFolderList with a three-slot array, token first; the two-argument
        // overload later in the class builds only two slots under the same name.
        Object simulationResult = simulateCall("getPlanningFolderList", new Object[] {token, parentId, Boolean.valueOf(recursive)});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            // The message getPlanningFolderList is shared by both overloads, so it does not
            // identify which one failed.
            throw new StubNotFoundException("getPlanningFolderList");
        } else {
            // This overload returns the SOAP list type PlanningFolderSoapList; the other overload
            // returns a server-side PlanningFolderList.
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapList) simulationResult;
        }
    }


    /**
     * Registers for getPlanningFolder2List with token, parentId and the boxed flag.
     */
    public void prepareGetPlanningFolder2List(
            String token,
            String parentId,
            boolean recursive,
            Object returnValue) {
            addSimulatedResult("getPlanningFolder2List", new Object[] {token, parentId, Boolean.valueOf(recursive)}, returnValue);
        }

        /**
         * @see IPlanningAppSoap#getPlanningFolder2List
         */
        public com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapList getPlanningFolder2List(
                String token, java.lang.String parentId, boolean recursive) throws java.rmi.RemoteException {
            // Builds the three-slot array under getPlanningFolder2List.
            Object simulationResult = simulateCall("getPlanningFolder2List", new Object[] {token, parentId, Boolean.valueOf(recursive)});
            if (simulationResult instanceof Exception) {
                if (simulationResult instanceof java.rmi.RemoteException) {
                    throw (java.rmi.RemoteException) simulationResult;
                } else if (simulationResult instanceof RuntimeException) {
                    throw (RuntimeException) simulationResult;
                } else {
                    throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                }
            } else if (simulationResult == null) {
                throw new StubNotFoundException("getPlanningFolder2List");
            } else {
                // Casts to PlanningFolder2SoapList once the exception and null cases are ruled
                // out.
                return (com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapList) simulationResult;
            }
        }

        /**
         * Registers for getPlanningFolder3List with the same three-slot layout as the other
         * folder-list setups.
         */
        public void prepareGetPlanningFolder3List(
            String token,
        String parentId,
        boolean recursive,
        Object returnValue) {
        addSimulatedResult("getPlanningFolder3List", new Object[] {token, parentId, Boolean.valueOf(recursive)}, returnValue);
    }

    /**
     * @see IPlanningAppSoap#getPlanningFolder3List
     */
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapList getPlanningFolder3List(
            String token, java.lang.String parentId, boolean recursive) throws java.rmi.RemoteException {
        // token, parentId and boxed recursive, in the same order as prepareGetPlanningFolder3List.
        Object simulationResult = simulateCall("getPlanningFolder3List", new Object[] {token, parentId, Boolean.valueOf(recursive)});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            throw new StubNotFoundException("getPlanningFolder3List");
        } else {
            // The registered value must be a PlanningFolder3SoapList for the cast to succeed.
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapList) simulationResult;
        }
    }

    /**
     * Registers for getPlanningFolder4List, three slots with the flag boxed last.
     */
    public void prepareGetPlanningFolder4List(
            String token,
        String parentId,
        boolean recursive,
        Object returnValue) {
        addSimulatedResult("getPlanningFolder4List", new Object[] {token, parentId, Boolean.valueOf(recursive)}, returnValue);
    }

   /**
    * @see IPlanningAppSoap#getPlanningFolder4List
    */
    public PlanningFolder4SoapList getPlanningFolder4List(String token, String parentId,
            boolean recursive) throws RemoteException {
        // Looks up getPlanningFolder4List with the same array shape as its prepare method.
        Object simulationResult = simulateCall("getPlanningFolder4List", new Object[] {token, parentId, Boolean.valueOf(recursive)});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            throw new StubNotFoundException("getPlanningFolder4List");
        } else {
            // Returns the registered PlanningFolder4SoapList after the exception and null checks.
            return (PlanningFolder4SoapList) simulationResult;
        }
    }


    /**
     * Uses the same method name as the token-taking overload but stores only parentId and the
     * flag. Arrays of different length keep the two setups separate.
     */
    public void prepareGetPlanningFolderList(
        String parentId,
        boolean recursive,
        Object returnValue) {
        // Two slots only, parentId then the boxed flag, with no token slot.
        addSimulatedResult("getPlanningFolderList", new Object[] {parentId, Boolean.valueOf(recursive)}, returnValue);
    }
    
    /**
     * @see IPlanningAppSoap#getPlanningFolderList
     */
    public com.vasoftware.sf.server.services.planning.PlanningFolderList getPlanningFolderList(
            java.lang.String parentId, boolean recursive) throws java.rmi.RemoteException {
        // The array is two slots long, {parentId, recursive}, which distinguishes it from the
        // three-slot token-taking call of the same name.
        Object simulationResult = simulateCall("getPlanningFolderList", new Object[] {parentId, Boolean.valueOf(recursive)});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            // A null result is reported under the shared name getPlanningFolderList.
            throw new StubNotFoundException("getPlanningFolderList");
        } else {
            // Casts to the server-side
            // com.vasoftware.sf.server.services.planning.PlanningFolderList. A
            // PlanningFolderSoapList registered through the token-taking setup would not satisfy
            // this cast unless it is also that type.
            return (com.vasoftware.sf.server.services.planning.PlanningFolderList) simulationResult;
        }
    }    


    /**
     * The parameters are named parentId and includeSubFolders here but fill the planningFolderId
     * and recursive slots of getArtifactListInPlanningFolder. filter goes into the array as the
     * array object itself.
     */
    public void prepareGetArtifactListInPlanningFolder(
        String token,
        String parentId,
        SoapFilter[] filter,
        boolean includeSubFolders,
        Object returnValue) {
        // Four slots: token, folder id, the SoapFilter array and the boxed flag, matching the
        // token-taking call.
        addSimulatedResult("getArtifactListInPlanningFolder", new Object[] {token, parentId, filter, Boolean.valueOf(includeSubFolders)}, returnValue);
    }

    /**
     * @see IPlanningAppSoap#getArtifactListInPlanningFolder
     */
    public com.galroto.ce.soap60.webservices.planning.ArtifactsInPlanningFolderSoapList getArtifactListInPlanningFolder(
            String token, java.lang.String planningFolderId, com.galroto.ce.soap60.types.SoapFilter[] filters, boolean recursive) throws java.rmi.RemoteException {
        // The filters array is one element of the argument array, not spread out, so the whole
        // SoapFilter[] occupies index 2.
        Object simulationResult = simulateCall("getArtifactListInPlanningFolder", new Object[] {token, planningFolderId, filters, Boolean.valueOf(recursive)});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            // A null result becomes StubNotFoundException named getArtifactListInPlanningFolder, a
            // name this overload shares with the three-argument one.
            throw new StubNotFoundException("getArtifactListInPlanningFolder");
        } else {
            // This overload expects an ArtifactsInPlanningFolderSoapList; the three-argument
            // overload expects a server-side ArtifactDetailList.
            return (com.galroto.ce.soap60.webservices.planning.ArtifactsInPlanningFolderSoapList) simulationResult;
        }
    }


    /**
     * Registers for getArtifactListInPlanningFolder2 with the same four-slot layout as the
     * unnumbered token-taking setup.
     */
    public void prepareGetArtifactListInPlanningFolder2(
            String token,
            String parentId,
            SoapFilter[] filter,
            boolean includeSubFolders,
            Object returnValue) {
            addSimulatedResult("getArtifactListInPlanningFolder2", new Object[] {token, parentId, filter, Boolean.valueOf(includeSubFolders)}, returnValue);
        }

        /**
         * @see IPlanningAppSoap#getArtifactListInPlanningFolder2
         */
        public com.galroto.ce.soap60.webservices.planning.ArtifactsInPlanningFolder2SoapList getArtifactListInPlanningFolder2(
                String token, java.lang.String planningFolderId, com.galroto.ce.soap60.types.SoapFilter[] filters, boolean recursive) throws java.rmi.RemoteException {
            // The array matches prepareGetArtifactListInPlanningFolder2: token, folder id, filters
            // array, boxed flag.
            Object simulationResult = simulateCall("getArtifactListInPlanningFolder2", new Object[] {token, planningFolderId, filters, Boolean.valueOf(recursive)});
            if (simulationResult instanceof Exception) {
                if (simulationResult instanceof java.rmi.RemoteException) {
                    throw (java.rmi.RemoteException) simulationResult;
                } else if (simulationResult instanceof RuntimeException) {
                    throw (RuntimeException) simulationResult;
                } else {
                    throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                }
            } else if (simulationResult == null) {
                throw new StubNotFoundException("getArtifactListInPlanningFolder2");
            } else {
                // Casts to ArtifactsInPlanningFolder2SoapList after the exception and null checks.
                return (com.galroto.ce.soap60.webservices.planning.ArtifactsInPlanningFolder2SoapList) simulationResult;
            }
        }

        /**
         * Three-slot setup without a token, registered under the same name as the four-slot one;
         * the arrays differ in length.
         */
        public void prepareGetArtifactListInPlanningFolder(
            String parentId,
        SoapFilter[] filter,
        boolean includeSubFolders,
        Object returnValue) {
        // parentId, the filter array and the boxed flag, in the order the three-argument
        // getArtifactListInPlanningFolder builds them.
        addSimulatedResult("getArtifactListInPlanningFolder", new Object[] {parentId, filter, Boolean.valueOf(includeSubFolders)}, returnValue);
    }

    /**
     * @see IPlanningAppSoap#getArtifactListInPlanningFolder
     */
    public com.vasoftware.sf.server.services.tracker.ArtifactDetailList getArtifactListInPlanningFolder(
            java.lang.String planningFolderId, com.galroto.ce.soap60.types.SoapFilter[] filters, boolean recursive) throws java.rmi.RemoteException {
        // Three slots with no token, matching the prepare overload that also omits the token.
        Object simulationResult = simulateCall("getArtifactListInPlanningFolder", new Object[] {planningFolderId, filters, Boolean.valueOf(recursive)});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            throw new StubNotFoundException("getArtifactListInPlanningFolder");
        } else {
            // Expects a server-side ArtifactDetailList; a SOAP list registered through the
            // four-slot setup would not satisfy this cast unless it is also that type.
            return (com.vasoftware.sf.server.services.tracker.ArtifactDetailList) simulationResult;
        }
    }


    /**
     * Registers for the two-argument getRankedArtifactList, token then planning folder id.
     */
    public void prepareGetRankedArtifactList(
            String token,
        String planningfolderId,
        Object returnValue) {
        // Two slots under getRankedArtifactList; the one-argument overload registers a single slot
        // under the same name.
        addSimulatedResult("getRankedArtifactList", new Object[] {token, planningfolderId}, returnValue);
    }

    /**
     * @see IPlanningAppSoap#getRankedArtifactList
     */
    public RankedArtifactSoapList getRankedArtifactList(String token, java.lang.String planningfolderId) throws java.rmi.RemoteException {
        // Builds {token, planningfolderId}; the one-slot array of the other overload has a
        // different length.
        Object simulationResult = simulateCall("getRankedArtifactList", new Object[] {token, planningfolderId});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            throw new StubNotFoundException("getRankedArtifactList");
        } else {
            // This overload returns the SOAP RankedArtifactSoapList, unlike the one-argument
            // overload's ArtifactDetailList.
            return (com.galroto.ce.soap60.webservices.planning.RankedArtifactSoapList) simulationResult;
        }
    }

    /**
     * Registers for getRankedArtifactList2 with token and folder id.
     */
    public void prepareGetRankedArtifactList2(
            String token,
            String planningfolderId,
            Object returnValue) {
            addSimulatedResult("getRankedArtifactList2", new Object[] {token, planningfolderId}, returnValue);
    }

    /**
     * @see IPlanningAppSoap#getRankedArtifactList2
     */
    public RankedArtifact2SoapList getRankedArtifactList2(String token, java.lang.String planningfolderId) throws java.rmi.RemoteException {
        // Looks up getRankedArtifactList2 with the same two-slot array as its prepare method.
        Object simulationResult = simulateCall("getRankedArtifactList2", new Object[] {token, planningfolderId});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            throw new StubNotFoundException("getRankedArtifactList2");
        } else {
            // Casts to RankedArtifact2SoapList once exceptions and null have been handled.
            return (com.galroto.ce.soap60.webservices.planning.RankedArtifact2SoapList) simulationResult;
        }
    }

    /**
     * One-slot setup, planningFolderId alone, registered under the same name as the two-slot
     * token-taking setup.
     */
    public void prepareGetRankedArtifactList(
        String planningFolderId,
        Object returnValue) {
        addSimulatedResult("getRankedArtifactList", new Object[] {planningFolderId}, returnValue);
    }
    
    /**
     * @see IPlanningAppSoap#getRankedArtifactList
     */
    public com.vasoftware.sf.server.services.tracker.ArtifactDetailList getRankedArtifactList(
            java.lang.String planningFolderId) throws java.rmi.RemoteException {
        // A single-element array; it holds only the folder id, with no token.
        Object simulationResult = simulateCall("getRankedArtifactList", new Object[] {planningFolderId});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            throw new StubNotFoundException("getRankedArtifactList");
        } else {
            // Expects a server-side ArtifactDetailList; a RankedArtifactSoapList would fail here
            // unless it is also that type.
            return (com.vasoftware.sf.server.services.tracker.ArtifactDetailList) simulationResult;
        }
    }
    
    /**
     * Registers the Filter to return for getPlanningFolderRecusiveFilter, keyed by folder id and
     * FolderPath; the FolderPath object fills the second slot.
     */
    public void prepareGetPlanningFolderRecusiveFilter(
        String planningFolderId,
        FolderPath folderPath,
        Object returnValue) {
        // folderPath here and planningFolderPath in the call occupy the same second slot.
        addSimulatedResult("getPlanningFolderRecusiveFilter", new Object[] {planningFolderId, folderPath}, returnValue);
    }
    
    /**
     * @see IPlanningAppSoap#getPlanningFolderRecusiveFilter
     */
    public com.vasoftware.sf.common.filter.Filter getPlanningFolderRecusiveFilter(
            java.lang.String planningFolderId, com.vasoftware.sf.server.types.FolderPath planningFolderPath) throws java.rmi.RemoteException {
        // Builds {planningFolderId, planningFolderPath} with no token, matching the prepare method
        // above.
        Object simulationResult = simulateCall("getPlanningFolderRecusiveFilter", new Object[] {planningFolderId, planningFolderPath});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            throw new StubNotFoundException("getPlanningFolderRecusiveFilter");
        } else {
            // The result must be a com.vasoftware.sf.common.filter.Filter; any other non-exception
            // value fails the cast.
            return (com.vasoftware.sf.common.filter.Filter) simulationResult;
        }
    }


    /**
     * Registers for the three-argument movePlanningFolder: token, the folder to move and the new
     * parent id.
     */
    public void prepareMovePlanningFolder(
            String token,
            String folderId,
            String newParentId,
            Object returnValue) {
        // The three slots are in the same order as movePlanningFolder, so swapping folderId and
        // newParentId between setup and call gives a different array.
        addSimulatedResult("movePlanningFolder", new Object[] {token, folderId, newParentId}, returnValue);
    }   

    /**
     * @see IPlanningAppSoap#movePlanningFolder
     */
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapDO movePlanningFolder(
            String token, java.lang.String folderId, java.lang.String newParentId) throws java.rmi.RemoteException {
        // Three-slot lookup; the token-less overload builds two slots under the same name.
        Object simulationResult = simulateCall("movePlanningFolder", new Object[] {token, folderId, newParentId});
        if (simulationResult instanceof Exception) {
            if (simulationResult instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) simulationResult;
            } else if (simulationResult instanceof RuntimeException) {
                throw (RuntimeException) simulationResult;
            } else {
                throw new RuntimeException("Invalid exception", (Exception) simulationResult);
            }
        } else if (simulationResult == null) {
            // A null result is reported as movePlanningFolder, a name shared by both overloads.
            throw new StubNotFoundException("movePlanningFolder");
        } else {
            // This overload returns the SOAP PlanningFolderSoapDO; the two-argument overload
            // returns the server-side PlanningFolderDO.
            return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapDO) simulationResult;
        }
    }


    /**
     * Registers for movePlanningFolder2 with token, folder id and new parent id.
     */
    public void prepareMovePlanningFolder2(
            String token,
            String folderId,
            String newParentId,
            Object returnValue) {
            addSimulatedResult("movePlanningFolder2", new Object[] {token, folderId, newParentId}, returnValue);
        }   

        /**
         * @see IPlanningAppSoap#movePlanningFolder2
         */
        public com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapDO movePlanningFolder2(
                String token, java.lang.String folderId, java.lang.String newParentId) throws java.rmi.RemoteException {
            // Same three-slot array as prepareMovePlanningFolder2.
            Object simulationResult = simulateCall("movePlanningFolder2", new Object[] {token, folderId, newParentId});
            if (simulationResult instanceof Exception) {
                if (simulationResult instanceof java.rmi.RemoteException) {
                    throw (java.rmi.RemoteException) simulationResult;
                } else if (simulationResult instanceof RuntimeException) {
                    throw (RuntimeException) simulationResult;
                } else {
                    throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                }
            } else if (simulationResult == null) {
                throw new StubNotFoundException("movePlanningFolder2");
            } else {
                // Casts to PlanningFolder2SoapDO after the exception and null cases.
                return (com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapDO) simulationResult;
            }
        }

        /**
         * Registers for movePlanningFolder3 with the usual token, folder id and new parent id.
         */
        public void prepareMovePlanningFolder3(
                String token,
                String folderId,
                String newParentId,
                Object returnValue) {
                addSimulatedResult("movePlanningFolder3", new Object[] {token, folderId, newParentId}, returnValue);
            }   

            /**
             * @see IPlanningAppSoap#movePlanningFolder3
             */
            public com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapDO movePlanningFolder3(
                    String token, java.lang.String folderId, java.lang.String newParentId) throws java.rmi.RemoteException {
                // Looks up movePlanningFolder3 with the three-slot array from its prepare method.
                Object simulationResult = simulateCall("movePlanningFolder3", new Object[] {token, folderId, newParentId});
                if (simulationResult instanceof Exception) {
                    if (simulationResult instanceof java.rmi.RemoteException) {
                        throw (java.rmi.RemoteException) simulationResult;
                    } else if (simulationResult instanceof RuntimeException) {
                        throw (RuntimeException) simulationResult;
                    } else {
                        throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                    }
                } else if (simulationResult == null) {
                    throw new StubNotFoundException("movePlanningFolder3");
                } else {
                    // The registered value must be a PlanningFolder3SoapDO for this cast.
                    return (com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapDO) simulationResult;
                }
            }

            /**
             * Registers for movePlanningFolder4, same three-slot layout as the other move setups.
             */
            public void prepareMovePlanningFolder4(String token, String folderId, String newParentId,
                    Object returnValue) {
                addSimulatedResult("movePlanningFolder4", new Object[] {token, folderId, newParentId}, returnValue);
            }   

            /**
             * @see IPlanningAppSoap#movePlanningFolder4
             */
            public com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapDO movePlanningFolder4(
                    String token, java.lang.String folderId, java.lang.String newParentId) throws java.rmi.RemoteException {
                // Matches prepareMovePlanningFolder4: token, folderId, newParentId.
                Object simulationResult = simulateCall("movePlanningFolder4", new Object[] {token, folderId, newParentId});
                if (simulationResult instanceof Exception) {
                    if (simulationResult instanceof java.rmi.RemoteException) {
                        throw (java.rmi.RemoteException) simulationResult;
                    } else if (simulationResult instanceof RuntimeException) {
                        throw (RuntimeException) simulationResult;
                    } else {
                        throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                    }
                } else if (simulationResult == null) {
                    throw new StubNotFoundException("movePlanningFolder4");
                } else {
                    // Returns the registered PlanningFolder4SoapDO after the exception and null
                    // checks.
                    return (PlanningFolder4SoapDO) simulationResult;
                }
            }

                /**
                 * Two-slot setup without a token, under the same name as the three-slot
                 * movePlanningFolder setup.
                 */
                public void prepareMovePlanningFolder(
                    String folderId,
                    String newParentId,
                    Object returnValue) {
                    // folderId then newParentId, the order the token-less movePlanningFolder uses.
                    addSimulatedResult("movePlanningFolder", new Object[] {folderId, newParentId}, returnValue);
                }   

                /**
                 * @see IPlanningAppSoap#movePlanningFolder
                 */
                public com.vasoftware.sf.server.services.planning.PlanningFolderDO movePlanningFolder(
                        java.lang.String folderId, java.lang.String newParentId) throws java.rmi.RemoteException {
                    // Two slots, no token; the array length sets it apart from the token-taking
                    // overload's three.
                    Object simulationResult = simulateCall("movePlanningFolder", new Object[] {folderId, newParentId});
                    if (simulationResult instanceof Exception) {
                        if (simulationResult instanceof java.rmi.RemoteException) {
                            throw (java.rmi.RemoteException) simulationResult;
                        } else if (simulationResult instanceof RuntimeException) {
                            throw (RuntimeException) simulationResult;
                        } else {
                            throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                        }
                    } else if (simulationResult == null) {
                        throw new StubNotFoundException("movePlanningFolder");
                    } else {
                        // Expects the server-side PlanningFolderDO; a SOAP folder registered
                        // through the three-slot setup would fail here unless it is also that
                        // type.
                        return (com.vasoftware.sf.server.services.planning.PlanningFolderDO) simulationResult;
                    }
                }

                /**
                 * Registers an exception for reorderPlanningFolders. childIdList is stored as the
                 * array object in the third slot, the position the call fills with
                 * planningFolderIdList.
                 */
                public void prepareReorderPlanningFolders(
                    String token,
                    String parentId,
                    String[] childIdList,
                    Exception exception) {
                    addSimulatedResult("reorderPlanningFolders", new Object[] {token, parentId, childIdList}, exception);
                }     
                
                /**
                 * Registers "void" so reorderPlanningFolders returns normally for this parent and
                 * id array.
                 */
                public void prepareReorderPlanningFolders(
                        String token,
                        String parentId,
                        String[] childIdList) {
                        addSimulatedResult("reorderPlanningFolders", new Object[] {token, parentId, childIdList}, "void");
                    }     

                /**
                 * @see IPlanningAppSoap#reorderPlanningFolders
                 */
                public void reorderPlanningFolders(String token, java.lang.String parentId, java.lang.String[] planningFolderIdList) throws java.rmi.RemoteException {
                    // The String[] of ids is one element of the argument array, not spread into
                    // separate slots.
                    Object simulationResult = simulateCall("reorderPlanningFolders", new Object[] {token, parentId, planningFolderIdList});
                    if (simulationResult instanceof Exception) {
                        if (simulationResult instanceof java.rmi.RemoteException) {
                            throw (java.rmi.RemoteException) simulationResult;
                        } else if (simulationResult instanceof RuntimeException) {
                            throw (RuntimeException) simulationResult;
                        } else {
                            throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                        }
                    } else if (simulationResult == null) {
                        // A null result gives StubNotFoundException named reorderPlanningFolders.
                        throw new StubNotFoundException("reorderPlanningFolders");
                    } else {
                        // Only "void" counts as a normal return for this void call; anything else
                        // that is not an exception raises StubNotFoundException.
                        if (!"void".equals(simulationResult)) {
                            throw new StubNotFoundException("reorderPlanningFolders");
                        }
                    }
                }
                
                /**
                 * Registers an exception for deletePlanningFolder with this token and folder id.
                 */
                public void prepareDeletePlanningFolder(
                    String token,
                    String folderId,
                    Exception exception) {
                    addSimulatedResult("deletePlanningFolder", new Object[] {token, folderId}, exception);
                }

                /**
                 * Registers "void" so deletePlanningFolder returns normally for this token and
                 * folder id.
                 */
                public void prepareDeletePlanningFolder(
                        String token,
                        String folderId) {
                        addSimulatedResult("deletePlanningFolder", new Object[] {token, folderId}, "void");
                    }
                
                /**
                 * @see IPlanningAppSoap#deletePlanningFolder
                 */
                public void deletePlanningFolder(String token, java.lang.String planningFolderId) throws java.rmi.RemoteException {
                    // planningFolderId takes the second slot, the one the prepare overloads fill
                    // with folderId.
                    Object simulationResult = simulateCall("deletePlanningFolder", new Object[] {token, planningFolderId});
                    if (simulationResult instanceof Exception) {
                        if (simulationResult instanceof java.rmi.RemoteException) {
                            throw (java.rmi.RemoteException) simulationResult;
                        } else if (simulationResult instanceof RuntimeException) {
                            throw (RuntimeException) simulationResult;
                        } else {
                            throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                        }
                    } else if (simulationResult == null) {
                            // A null result is reported as StubNotFoundException naming
                            // deletePlanningFolder.
                            throw new StubNotFoundException("deletePlanningFolder");
                    } else {
                        // Requires the exact "void" marker; any other non-exception result also
                        // ends in StubNotFoundException.
                        if (!"void".equals(simulationResult)) {
                            throw new StubNotFoundException("deletePlanningFolder");
                        }
                    }
                }

                /**
                 * Registers an exception for setPlanningStatusValues; the
                 * PlanningStatusValueSoapDO array fills the third slot as one object.
                 */
                public void prepareSetPlanningStatusValues(String token, String projectId,
                    PlanningStatusValueSoapDO[] statusValues, Exception exception) {
                    addSimulatedResult("setPlanningStatusValues", new Object[] {token, projectId, statusValues}, exception);
                }
                
                /**
                 * Registers "void" so setPlanningStatusValues returns normally for this project
                 * and status array.
                 */
                public void prepareSetPlanningStatusValues(String token, String projectId,
                        PlanningStatusValueSoapDO[]  statusValues) {
                        addSimulatedResult("setPlanningStatusValues", new Object[] {token, projectId, statusValues}, "void");
                    }
                
                /**
                 * @see IPlanningAppSoap#setPlanningStatusValues
                 */
                public void setPlanningStatusValues(String token, java.lang.String projectId,
                                                    com.galroto.ce.soap60.webservices.planning.PlanningStatusValueSoapDO[] statusValues)
                                                                                                                                          throws java.rmi.RemoteException {
                    // Three slots: token, projectId and the status value array, in the same order
                    // as both prepare overloads.
                    Object simulationResult = simulateCall("setPlanningStatusValues", new Object[] {token, projectId, statusValues});
                    if (simulationResult instanceof Exception) {
                        if (simulationResult instanceof java.rmi.RemoteException) {
                            throw (java.rmi.RemoteException) simulationResult;
                        } else if (simulationResult instanceof RuntimeException) {
                            throw (RuntimeException) simulationResult;
                        } else {
                            throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                        }
                    } else if (simulationResult == null) {
                        // A null result is reported by name as StubNotFoundException.
                        throw new StubNotFoundException("setPlanningStatusValues");
                    } else {
                        // Like the other void operations, succeeds only when the result is exactly
                        // "void".
                        if (!"void".equals(simulationResult)) {
                            throw new StubNotFoundException("setPlanningStatusValues");
                        }
                    }
                }
                /**
                 * Registers the PlanningStatusValueSoapDO array, or an exception, for
                 * getPlanningStatusValues with this token and project.
                 */
                public void prepareGetPlanningStatusValues(String token, String projectId, Object returnValue) {
                    addSimulatedResult("getPlanningStatusValues", new Object[] {token, projectId}, returnValue);
                }

                /**
                 * @see IPlanningAppSoap#getPlanningStatusValues
                 */
                public com.galroto.ce.soap60.webservices.planning.PlanningStatusValueSoapDO[] getPlanningStatusValues(String token,
                                                                                                                        java.lang.String projectId) throws java.rmi.RemoteException {
                    // Two slots, token and projectId, matching prepareGetPlanningStatusValues.
                    Object simulationResult = simulateCall("getPlanningStatusValues", new Object[] {token, projectId});
                    if (simulationResult instanceof Exception) {
                        if (simulationResult instanceof java.rmi.RemoteException) {
                            throw (java.rmi.RemoteException) simulationResult;
                        } else if (simulationResult instanceof RuntimeException) {
                            throw (RuntimeException) simulationResult;
                        } else {
                            throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                        }
                    } else if (simulationResult == null) {
                        // A null result is reported as StubNotFoundException; a registered empty
                        // array is not null and is returned as is.
                        throw new StubNotFoundException("getPlanningStatusValues");
                    } else {
                        // The cast is to an array type, so the registered value must be a
                        // PlanningStatusValueSoapDO[] or a subtype array, not a list.
                        return (com.galroto.ce.soap60.webservices.planning.PlanningStatusValueSoapDO[]) simulationResult;
                    }
                }
                

               /**
                * The only argument is the boxed flag, so at most two distinct arrays exist for
                * this name, {TRUE} and {FALSE}.
                */
               public void prepareGetColumnsForArtifactsInPlanningFolder(
                boolean includeReleaseColumn,
                Object returnValue) {
                // Boolean.valueOf gives the same boxing the call uses for includeReleaseColumn.
                addSimulatedResult("getColumnsForArtifactsInPlanningFolder", new Object[] {Boolean.valueOf(includeReleaseColumn)}, returnValue);
                }
        
                /**
                 * @see IPlanningAppSoap#getColumnsForArtifactsInPlanningFolder
                 */
                public java.util.Set getColumnsForArtifactsInPlanningFolder(boolean includeReleaseColumn
                                                                                                        ) throws java.rmi.RemoteException {
                    // A single-slot array holding the boxed flag; each flag value needs its own
                    // prepare call.
                    Object simulationResult = simulateCall("getColumnsForArtifactsInPlanningFolder", new Object[] {Boolean.valueOf(includeReleaseColumn)});
                    if (simulationResult instanceof Exception) {
                        if (simulationResult instanceof java.rmi.RemoteException) {
                            throw (java.rmi.RemoteException) simulationResult;
                        } else if (simulationResult instanceof RuntimeException) {
                            throw (RuntimeException) simulationResult;
                        } else {
                            throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                        }
                    } else if (simulationResult == null) {
                        // A null result raises StubNotFoundException named
                        // getColumnsForArtifactsInPlanningFolder.
                        throw new StubNotFoundException("getColumnsForArtifactsInPlanningFolder");
                    } else {
                        // Casts to the raw java.util.Set; the element type is not checked, so
                        // whatever the registered set holds is returned unchanged.
                        return (java.util.Set) simulationResult;
                    }
                }

                /**
                 * Registers the "void" marker for validateCapacity with this name and capacity, so
                 * the matching call returns normally.
                 */
                public void prepareValidateCapacity(String name, int capacity) {
                    // Holds the same "void" marker the other setters pass inline; validateCapacity
                    // requires exactly this string to return.
                    String returnValue = "void";
                    addSimulatedResult("validateCapacity", new Object[] {name, new Integer(capacity)}, returnValue);
                }

                /**
                 * Registers an exception for validateCapacity with this name and capacity; a
                 * checked exception other than RemoteException is wrapped when the call rethrows
                 * it.
                 */
                public void prepareValidateCapacity(String name, int capacity, Exception exceptionToThrow) {
                    addSimulatedResult("validateCapacity", new Object[] {name, new Integer(capacity)}, exceptionToThrow);
                }

                /**
                 * @see IPlanningAppSoap#validateCapacity
                 */
                public void validateCapacity(String name, int capacity) throws java.rmi.RemoteException {
                    // capacity is boxed into the second slot as an Integer, matching both prepare
                    // overloads; for example {"Sprint", 0} and {"Sprint", -1} are different
                    // arrays.
                    Object simulationResult = simulateCall("validateCapacity", new Object[] {name, new Integer(capacity)});
                    if (simulationResult instanceof Exception) {
                        if (simulationResult instanceof java.rmi.RemoteException) {
                            throw (java.rmi.RemoteException) simulationResult;
                        } else if (simulationResult instanceof RuntimeException) {
                            throw (RuntimeException) simulationResult;
                        } else {
                            throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                        }
                    } else if (simulationResult == null) {
                        // A null result raises StubNotFoundException named validateCapacity.
                        throw new StubNotFoundException("validateCapacity");
                    } else {
                        // Only the "void" marker lets validation pass; any other non-exception
                        // result ends in StubNotFoundException.
                        if (!"void".equals(simulationResult)) {
                            throw new StubNotFoundException("validateCapacity");
                        }
                    }
                }
                
                /**
                 * Registers the "void" marker so validateBurndownViewMode passes for this burndownViewMode.
                 */
                public void prepareValidateBurndownViewMode(String burndownViewMode) {
                    String returnValue = "void";
                    addSimulatedResult("validateBurndownViewMode", new Object[] {burndownViewMode}, returnValue);
                }

                /**
                 * validateBurndownViewMode throws this exception for the given burndownViewMode.
                 */
                public void prepareValidateBurndownViewMode(String burndownViewMode, Exception exceptionToThrow) {
                    addSimulatedResult("validateBurndownViewMode", new Object[] {burndownViewMode}, exceptionToThrow);
                }

                /**
                 * @see IPlanningAppSoap#validateBurndownViewMode
                 */
                public void validateBurndownViewMode(String burndownViewMode) throws java.rmi.RemoteException {
                    // A single-slot array holding burndownViewMode, matching both
                    // prepareValidateBurndownViewMode overloads.
                    Object simulationResult = simulateCall("validateBurndownViewMode", new Object[] {burndownViewMode});
                    if (simulationResult instanceof Exception) {
                        if (simulationResult instanceof java.rmi.RemoteException) {
                            throw (java.rmi.RemoteException) simulationResult;
                        } else if (simulationResult instanceof RuntimeException) {
                            throw (RuntimeException) simulationResult;
                        } else {
                            throw new RuntimeException("Invalid exception", (Exception) simulationResult);
                        }
                    } else if (simulationResult == null) {
                        // A null result is reported as StubNotFoundException named
                        // validateBurndownViewMode.
                        throw new StubNotFoundException("validateBurndownViewMode");
                    } else {
                        // As in validateCapacity, only the string "void" is a normal outcome; any
                        // other non-exception value raises StubNotFoundException.
                        if (!"void".equals(simulationResult)) {
                            throw new StubNotFoundException("validateBurndownViewMode");
                        }
                    }                	
                }
            }
