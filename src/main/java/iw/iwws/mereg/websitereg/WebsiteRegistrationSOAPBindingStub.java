/*
 * Calls the addWebsite operation over SOAP 1.1 through Apache Axis. The static block describes the
 * operation once. addWebsite builds a Call through createCall, applies that description, sends the
 * website bean and converts the reply to Status. The endpoint and service come from the
 * constructor, and a stub's first Call also registers the bean type mappings.
 */
package iw.iwws.mereg.websitereg;

import iw.iwws.elements.Website;
import iw.iwws.messages.Status;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.utils.JavaUtils;

/**
 * Axis client stub for addWebsite, sent as WebsiteRegistrationSOAPBindingSkeleton declares it:
 * RPC/encoded, a website in, a status back.
 */
public class WebsiteRegistrationSOAPBindingStub extends Stub implements WebsiteRegistration
{
    /**
     * Shared by all instances; it holds the single addWebsite description at index 0, which
     * addWebsite uses.
     */
    static OperationDesc[] _operations;

    static
    {
        _operations = new OperationDesc[1];
        OperationDesc op = new OperationDesc();
        op.setName("addWebsite");
        // The parameter's XML type must equal the QName createCall maps to Website, and the return
        // type must equal the one it maps to Status.
        op.addParameter(new QName("", "website"), new QName("urn:elements.iwws.iw", "website"),
                        Website.class, ParameterDesc.IN, false, false);
        op.setReturnType(new QName("urn:messages.iwws.iw", "status"));
        op.setReturnClass(Status.class);
        op.setReturnQName(new QName("", "status"));
        op.setStyle(Style.RPC);
        op.setUse(Use.ENCODED);
        _operations[0] = op;
    }

    public WebsiteRegistrationSOAPBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault
    {
        // A null service becomes a new Axis Service. A null endpoint is stored as is and makes
        // addWebsite throw NoEndPointException.
        super.service = (service == null) ? new org.apache.axis.client.Service() : service;
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Builds a Call to the stub's endpoint; the first one also registers the two bean mappings.
     */
    private Call createCall() throws java.rmi.RemoteException
    {
        try {
            Call _call = super._createCall();
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            // firstCall() returns true only for this stub's first Call. The lock makes concurrent
            // first calls wait until the mappings are registered.
            synchronized (this) {
                if (firstCall()) {
                    _call.setEncodingStyle("http://schemas.xmlsoap.org/soap/encoding/");
                    _call.registerTypeMapping(Website.class, new QName("urn:elements.iwws.iw", "website"),
                                              BeanSerializerFactory.class, BeanDeserializerFactory.class, false);
                    _call.registerTypeMapping(Status.class, new QName("urn:messages.iwws.iw", "status"),
                                              BeanSerializerFactory.class, BeanDeserializerFactory.class, false);
                }
            }
            return _call;
        }
        catch (Throwable _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    public Status addWebsite(Website website) throws java.rmi.RemoteException
    {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        Call _call = createCall();
        _call.setOperation(_operations[0]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // The body element name is addWebsite, qualified by this namespace.
        _call.setOperationName(new QName("urn:websitereg.mereg.iwws.iw", "addWebsite"));
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = _call.invoke(new Object[] {website});
        // A RemoteException returned as the result is rethrown instead of being converted.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        extractAttachments(_call);
        // JavaUtils.convert adapts the deserialized reply to Status before the cast.
        return (Status) JavaUtils.convert(_resp, Status.class);
    }
}
