/*
 * Declares the remote contract for listing provenance elements in three ways: by concept name, by
 * numeric concept code, or as URI and URL pairs. Each call names a registrar and carries a flag
 * that asks for associated nodes to be included too.
 */
package iw.iwws.mereg.listelements;

import iw.iwws.messages.ProvenanceElementList;
import iw.iwws.messages.ProvenanceElementListWithURIsAndURLs;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ListProvenanceElements extends Remote {
    /**
     * Each method is declared to throw RemoteException, as every method of a java.rmi.Remote
     * interface must.
     */
    public ProvenanceElementList getProvenanceElementListByConceptName(String registrarURI, 
                                                           String concept,
	                                                        boolean withAssocNodes)
            throws RemoteException;
	public ProvenanceElementList getProvenanceElementListByConceptCode(String registrarURI, 
	                                                        int concept,
	                                                        boolean withAssocNodes)
	        throws RemoteException;
	public ProvenanceElementListWithURIsAndURLs getProvenanceElementListWithURIsAndURLs(String registrarURI, 
	                                                boolean withAssocNodes)
	        throws RemoteException;
}
