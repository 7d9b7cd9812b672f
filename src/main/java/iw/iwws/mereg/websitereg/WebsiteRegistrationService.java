/*
 * Client-side JAX-RPC service view that hands out WebsiteRegistration proxies at the default
 * address or at a URL the caller gives.
 */
package iw.iwws.mereg.websitereg;

public interface WebsiteRegistrationService extends javax.xml.rpc.Service {
    public java.lang.String getWebsiteRegistrationAddress();

    public iw.iwws.mereg.websitereg.WebsiteRegistration getWebsiteRegistration() throws javax.xml.rpc.ServiceException;

    public iw.iwws.mereg.websitereg.WebsiteRegistration getWebsiteRegistration(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
