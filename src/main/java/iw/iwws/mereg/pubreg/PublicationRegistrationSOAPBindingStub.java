/*
 * Calls three registration operations over SOAP 1.1 through Apache Axis. A static block describes
 * the operations once in _operations, indexed 0 to 2. Each public method packs its arguments into
 * an array and passes it with its index to invoke. invoke builds a Call through createCall,
 * configures it from that description and converts the reply to RegisterStatus. The endpoint and
 * service come from the constructor, and the first Call made also registers the bean type
 * mappings.
 */
package iw.iwws.mereg.pubreg;

import iw.iwws.elements.Publication;
import iw.iwws.messages.RegisterStatus;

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
 * Axis client stub for the three registration operations, sent as
 * PublicationRegistrationSOAPBindingSkeleton declares them: RPC/encoded, each returning a
 * registerStatus.
 */
public class PublicationRegistrationSOAPBindingStub extends Stub implements PublicationRegistration
{
    /**
     * Shared by all stub instances: index 0 is addPublication, 1 is addPublicationWithURL and 2 is
     * addPublicationWithDocument. The public methods rely on these positions.
     */
    static OperationDesc[] _operations;

    static
    {
        QName string = new QName("http://www.w3.org/1999/XMLSchema", "string");
        _operations = new OperationDesc[3];
        // Only addPublication takes a bean, and its parameter type QName must equal the one
        // createCall maps to Publication.
        _operations[0] = newOperation("addPublication");
        _operations[0].addParameter(new QName("", "publication"), new QName("urn:elements.iwws.iw", "publication"),
                                    Publication.class, ParameterDesc.IN, false, false);
        _operations[1] = newOperation("addPublicationWithURL");
        _operations[2] = newOperation("addPublicationWithDocument");
        // Parameter names for operations 1 and 2, in wire order; row i goes to _operations[i + 1].
        // Row 0 gives addPublicationWithURL four string parameters and row 1 gives
        // addPublicationWithDocument five. The order must match the argument arrays built by the
        // public methods, because RPC pairs arguments with parameters by position.
        String[][] names = {{"registrarURL", "URL", "uName", "uPswd"},
                            {"registrarURL", "docName", "docContents", "uName", "uPswd"}};
        for (int i = 0; i < names.length; i++) {
            for (int j = 0; j < names[i].length; j++) {
                _operations[i + 1].addParameter(new QName("", names[i][j]), string, String.class, ParameterDesc.IN, false, false);
            }
        }
    }

    /**
     * All three operations share this return type, return element name and RPC/encoded style, so
     * only the name differs.
     */
    private static OperationDesc newOperation(String name)
    {
        OperationDesc op = new OperationDesc();
        op.setName(name);
        op.setReturnType(new QName("urn:messages.iwws.iw", "registerStatus"));
        op.setReturnClass(RegisterStatus.class);
        op.setReturnQName(new QName("", "registerStatus"));
        op.setStyle(Style.RPC);
        op.setUse(Use.ENCODED);
        return op;
    }

    public PublicationRegistrationSOAPBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault
    {
        // A null service is replaced by a new Axis Service. A null endpoint is accepted here, but
        // every later call then fails with NoEndPointException.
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
            // firstCall() is true only once per stub. The lock keeps a second thread from passing
            // this point before the first has finished registering the mappings.
            synchronized (this) {
                if (firstCall()) {
                    _call.setEncodingStyle("http://schemas.xmlsoap.org/soap/encoding/");
                    _call.registerTypeMapping(Publication.class, new QName("urn:elements.iwws.iw", "publication"),
                                              BeanSerializerFactory.class, BeanDeserializerFactory.class, false);
                    _call.registerTypeMapping(RegisterStatus.class, new QName("urn:messages.iwws.iw", "registerStatus"),
                                              BeanSerializerFactory.class, BeanDeserializerFactory.class, false);
                }
            }
            return _call;
        }
        catch (Throwable _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Sends the arguments as the operation at that index of _operations.
     */
    private RegisterStatus invoke(int index, Object[] args) throws java.rmi.RemoteException
    {
        // Checked before any Call is built, so a stub without an endpoint fails at once.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        Call _call = createCall();
        _call.setOperation(_operations[index]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // The body element is the operation's name qualified by this namespace; for example, index
        // 1 sends addPublicationWithURL.
        _call.setOperationName(new QName("urn:pubreg.mereg.iwws.iw", _operations[index].getName()));
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = _call.invoke(args);
        // A RemoteException handed back as the result is rethrown rather than converted.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        extractAttachments(_call);
        // JavaUtils.convert adapts the deserialized value to RegisterStatus before the cast.
        return (RegisterStatus) JavaUtils.convert(_resp, RegisterStatus.class);
    }

    public RegisterStatus addPublication(Publication publication) throws java.rmi.RemoteException
    {
        return invoke(0, new Object[] {publication});
    }

    public RegisterStatus addPublicationWithURL(String registrarURL, String URL, String uName, String uPswd) throws java.rmi.RemoteException
    {
        return invoke(1, new Object[] {registrarURL, URL, uName, uPswd});
    }

    public RegisterStatus addPublicationWithDocument(String registrarURL, String docName, String docContents, String uName, String uPswd) throws java.rmi.RemoteException
    {
        return invoke(2, new Object[] {registrarURL, docName, docContents, uName, uPswd});
    }
}
