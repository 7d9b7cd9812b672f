/*
 * Declares the remote contract for registering a publication from a full Publication object, from
 * a URL, or from a named document with its contents, each answered with a RegisterStatus.
 */
package iw.iwws.mereg.pubreg;

import iw.iwws.elements.Publication;
import iw.iwws.messages.RegisterStatus;

public interface PublicationRegistration extends java.rmi.Remote {

    public RegisterStatus addPublication(Publication publication) throws java.rmi.RemoteException;
    public RegisterStatus addPublicationWithURL(java.lang.String registrarURL, java.lang.String URL, java.lang.String uName, java.lang.String uPswd) throws java.rmi.RemoteException;
    public RegisterStatus addPublicationWithDocument(java.lang.String registrarURL, java.lang.String docName, java.lang.String docContents, java.lang.String uName, java.lang.String uPswd) throws java.rmi.RemoteException;
}
