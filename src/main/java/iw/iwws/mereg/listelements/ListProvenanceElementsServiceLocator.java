/*
 * Axis service that builds the list-operations stub. It either parses a fixed default address or
 * takes a URL from the caller, then creates the stub bound to itself. The stub's port name comes
 * from a settable service name, and the generic getPort lookups route to the same stub
 * construction.
 */
package iw.iwws.mereg.listelements;

import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class ListProvenanceElementsServiceLocator extends Service implements ListProvenanceElementsService
{
    private final String ListProvenanceElements_address =
            "http://provenance-registry.example:8080/iwws/services/ListProvenanceElements";
    public String getListProvenanceElementsAddress()
    {
        return ListProvenanceElements_address;
    }

    /**
     * Applied as the port name to every stub created afterward; stubs that already exist keep the
     * old name.
     */
    private String ListProvenanceElementsWSDDServiceName = "ListProvenanceElements";
    public String getListProvenanceElementsWSDDServiceName() {
        return ListProvenanceElementsWSDDServiceName;
    }

    public void setListProvenanceElementsWSDDServiceName(String name) {
        ListProvenanceElementsWSDDServiceName = name;
    }

    public ListProvenanceElements getListProvenanceElements() throws ServiceException
    {
        URL endpoint;
        try {
            endpoint = new java.net.URL(ListProvenanceElements_address);
        }
        catch (java.net.MalformedURLException e) {
                // A malformed default address is rethrown as a ServiceException.
                throw new ServiceException(e);
        }
        return getListProvenanceElements(endpoint);
    }

    public ListProvenanceElements getListProvenanceElements(URL portAddress) throws ServiceException
    {
        try {
            ListProvenanceElementsSOAPBindingStub _stub = new ListProvenanceElementsSOAPBindingStub(portAddress, this);
            _stub.setPortName(getListProvenanceElementsWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // A failure while constructing the stub yields null instead of an exception, so
            // callers must check the result.
            return null;
        }
    }

    public Remote getPort(Class serviceEndpointInterface) throws ServiceException
    {
        try {
            // Matches the proxy interface or any subtype of it. A null argument makes this check
            // throw, which ends as a ServiceException through the catch below.
            if (ListProvenanceElements.class.isAssignableFrom(serviceEndpointInterface)) {
                ListProvenanceElementsSOAPBindingStub _stub = new ListProvenanceElementsSOAPBindingStub(new java.net.URL(ListProvenanceElements_address), this);
                _stub.setPortName(getListProvenanceElementsWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws ServiceException
    {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so a port named ListProvenanceElements in any namespace
        // gets the default stub, whatever interface is passed. Any other name goes through the
        // interface lookup, and the stub then takes the given QName as its port name.
        if ("ListProvenanceElements".equals(inputPortName)) {
            return getListProvenanceElements();
        }
        else  {
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("urn:listelements.mereg.iwws.iw", "ListProvenanceElementsService");
    }

    private HashSet ports = null;
    public Iterator getPorts() {
        // Built on the first request and kept; it holds a single QName with no namespace.
        if (ports == null) {
            ports = new HashSet<Object>();
            ports.add(new QName("ListProvenanceElements"));
        }
        return ports.iterator();
    }

}
