/*
 * Remote contract for registering one website and getting back a Status.
 */
package iw.iwws.mereg.websitereg;

public interface WebsiteRegistration extends java.rmi.Remote {
    public iw.iwws.messages.Status addWebsite(iw.iwws.elements.Website website) throws java.rmi.RemoteException;
}
