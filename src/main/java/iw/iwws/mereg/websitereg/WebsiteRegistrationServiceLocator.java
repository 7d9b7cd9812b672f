/*
 * Axis client service that builds WebsiteRegistrationSOAPBindingStub proxies for the website
 * registration port. Callers get a stub either from the typed getters, which use the fixed
 * endpoint address unless given a URL, or from the generic getPort methods. The typed getters and
 * the class-only getPort tag each stub with the current WSDD service name as its port name. That
 * name is a mutable field, so changing it affects only stubs created afterwards.
 */
package iw.iwws.mereg.websitereg;

public class WebsiteRegistrationServiceLocator extends org.apache.axis.client.Service implements iw.iwws.mereg.websitereg.WebsiteRegistrationService {

    public WebsiteRegistrationServiceLocator() {
    }

    // Use to get a proxy class for WebsiteRegistration
    private final java.lang.String WebsiteRegistration_address = "http://registry.example:8080/iwws/services/WebsiteRegistration";

    public java.lang.String getWebsiteRegistrationAddress() {
        return WebsiteRegistration_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String WebsiteRegistrationWSDDServiceName = "WebsiteRegistration";

    public java.lang.String getWebsiteRegistrationWSDDServiceName() {
        return WebsiteRegistrationWSDDServiceName;
    }

    /**
     * Stubs created after this call get the new port name, and stubs already built keep theirs.
     */
    public void setWebsiteRegistrationWSDDServiceName(java.lang.String name) {
        WebsiteRegistrationWSDDServiceName = name;
    }

    public iw.iwws.mereg.websitereg.WebsiteRegistration getWebsiteRegistration() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(WebsiteRegistration_address);
        }
        catch (java.net.MalformedURLException e) {
            // A malformed fixed address reaches the caller as a ServiceException rather than a
            // MalformedURLException.
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getWebsiteRegistration(endpoint);
    }

    public iw.iwws.mereg.websitereg.WebsiteRegistration getWebsiteRegistration(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            iw.iwws.mereg.websitereg.WebsiteRegistrationSOAPBindingStub _stub = new iw.iwws.mereg.websitereg.WebsiteRegistrationSOAPBindingStub(portAddress, this);
            _stub.setPortName(getWebsiteRegistrationWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault while building the stub yields null instead of an exception, so callers
            // must check the result.
            return null;
        }
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Any other interface falls through to the "no stub" exception, and errors inside the
            // try, including a bad URL, are rethrown wrapped in a ServiceException.
            if (iw.iwws.mereg.websitereg.WebsiteRegistration.class.isAssignableFrom(serviceEndpointInterface)) {
                iw.iwws.mereg.websitereg.WebsiteRegistrationSOAPBindingStub _stub = new iw.iwws.mereg.websitereg.WebsiteRegistrationSOAPBindingStub(new java.net.URL(WebsiteRegistration_address), this);
                _stub.setPortName(getWebsiteRegistrationWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part of the QName is compared, so its namespace is ignored; a matching
        // name goes through the default-address getter.
        if ("WebsiteRegistration".equals(inputPortName)) {
            return getWebsiteRegistration();
        }
        else  {
            // For any other name a stub is still built by interface and then given the caller's
            // QName as its port name.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:websitereg.mereg.iwws.iw", "WebsiteRegistrationService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // The port set is built on the first call and holds a single name.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("WebsiteRegistration"));
        }
        return ports.iterator();
    }

}
