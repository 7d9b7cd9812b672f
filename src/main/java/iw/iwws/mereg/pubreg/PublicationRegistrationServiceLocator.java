/*
 * Gives clients a PublicationRegistration port backed by a PublicationRegistrationSOAPBindingStub.
 * The no-argument lookup parses the fixed address and delegates to the URL overload. That overload
 * passes this locator in as the stub's Axis service and sets the port name.
 */
package iw.iwws.mereg.pubreg;

/**
 * Locator for the PublicationRegistration port; each lookup builds a new
 * PublicationRegistrationSOAPBindingStub.
 */
public class PublicationRegistrationServiceLocator extends org.apache.axis.client.Service implements iw.iwws.mereg.pubreg.PublicationRegistrationService {

    // Use to get a proxy class for PublicationRegistration
    private final java.lang.String PublicationRegistration_address = "http://registry.example:8080/iwws/services/PublicationRegistration";

    public java.lang.String getPublicationRegistrationAddress() {
        return PublicationRegistration_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String PublicationRegistrationWSDDServiceName = "PublicationRegistration";

    public java.lang.String getPublicationRegistrationWSDDServiceName() {
        return PublicationRegistrationWSDDServiceName;
    }

    public iw.iwws.mereg.pubreg.PublicationRegistration getPublicationRegistration() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed address surfaces as a ServiceException that wraps the
            // MalformedURLException.
            endpoint = new java.net.URL(PublicationRegistration_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getPublicationRegistration(endpoint);
    }

    public iw.iwws.mereg.pubreg.PublicationRegistration getPublicationRegistration(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            // A new stub is built for each lookup, so each has its own first-call state and
            // endpoint.
            iw.iwws.mereg.pubreg.PublicationRegistrationSOAPBindingStub _stub = new iw.iwws.mereg.pubreg.PublicationRegistrationSOAPBindingStub(portAddress, this);
            _stub.setPortName(getPublicationRegistrationWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // If the stub constructor throws AxisFault, callers get null instead of an exception,
            // so they must check the result.
            return null;
        }
    }
}
