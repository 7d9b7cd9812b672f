/*
 * Declares how a client gets a PublicationRegistration port: its fixed address, a port at that
 * address, or a port at a given URL.
 */
package iw.iwws.mereg.pubreg;

public interface PublicationRegistrationService extends javax.xml.rpc.Service {
    public java.lang.String getPublicationRegistrationAddress();

    public iw.iwws.mereg.pubreg.PublicationRegistration getPublicationRegistration() throws javax.xml.rpc.ServiceException;

    public iw.iwws.mereg.pubreg.PublicationRegistration getPublicationRegistration(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
