/*
 * Client-side SOAP proxy for three remote list operations, built on Axis and sending RPC/encoded
 * SOAP 1.1 requests. A static table describes each operation once, and the constructor collects
 * bean mappings for four message types. Each public operation first checks that an endpoint is
 * set. It then asks createCall for a Call primed with the stub's cached settings, points the Call
 * at its fixed slot in the table, adjusts the timeout, and invokes with its arguments boxed in
 * descriptor order. A RemoteException handed back by Axis is rethrown; any other result is cast,
 * or converted, to the declared return type.
 */
package iw.iwws.mereg.listelements;

import iw.iwws.messages.ProvenanceElementItem;
import iw.iwws.messages.ProvenanceElementItemWithURIAndURL;
import iw.iwws.messages.ProvenanceElementList;
import iw.iwws.messages.ProvenanceElementListWithURIsAndURLs;

import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.axis.client.Stub;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.utils.JavaUtils;

public class ListProvenanceElementsSOAPBindingStub extends Stub implements ListProvenanceElements
{
    /**
     * Four parallel lists: entry i of each holds one mapped type, its XML name, and its serializer
     * and deserializer factories, so any addition must go to all four lists in the same order.
     */
    private Vector cachedSerClasses = new Vector();
    private Vector cachedSerQNames = new Vector();
    private Vector cachedSerFactories = new Vector();
    private Vector cachedDeserFactories = new Vector();

    /**
     * One descriptor per remote operation, filled once when the class loads: index 0 is the lookup
     * by concept name, 1 by concept code, and 2 the URI and URL listing. Each operation method
     * reads its own fixed slot.
     */
    static OperationDesc[] _operations;

    static 
    {
        _operations = new OperationDesc[3];
        _initOperationDesc1();
    }

    /**
     * Each descriptor lists its parameters in the same order in which the operation method passes
     * its arguments, all as plain inputs that are neither headers nor output headers. It names the
     * returned element elementlist and decodes it as the given bean class, using RPC style with
     * SOAP encoding.
     */
    private static void _initOperationDesc1()
    {
        OperationDesc op;
        op = new OperationDesc();
        op.setName("getProvenanceElementListByConceptName");
        op.addParameter(new QName("", "registrarURI"), new QName("http://www.w3.org/1999/XMLSchema", "string"),
                                      String.class, ParameterDesc.IN, false, false);
        op.addParameter(new QName("", "concept"), new QName("http://www.w3.org/1999/XMLSchema", "string"),
                                      String.class, ParameterDesc.IN, false, false);
        op.addParameter(new QName("", "withAssocNodes"), new QName("http://www.w3.org/1999/XMLSchema", "boolean"),
                                      Boolean.TYPE, ParameterDesc.IN, false, false);
        op.setReturnType(new QName("urn:messages.iwws.iw", "ProvenanceElementList"));
        op.setReturnClass(ProvenanceElementList.class);
        op.setReturnQName(new QName("", "elementlist"));
        op.setStyle(Style.RPC);
        op.setUse(Use.ENCODED);
        _operations[0] = op;
        op = new OperationDesc();
        op.setName("getProvenanceElementListByConceptCode");
        op.addParameter(new QName("", "registrarURI"), new QName("http://www.w3.org/1999/XMLSchema", "string"),
                                      String.class, ParameterDesc.IN, false, false);
        // Same parameter name, concept, as in the first operation, but typed as an XML int and
        // mapped to a primitive int.
        op.addParameter(new QName("", "concept"), new QName("http://www.w3.org/1999/XMLSchema", "int"),
                                      Integer.TYPE, ParameterDesc.IN, false, false);
        op.addParameter(new QName("", "withAssocNodes"), new QName("http://www.w3.org/1999/XMLSchema", "boolean"),
                                      Boolean.TYPE, ParameterDesc.IN, false, false);
        op.setReturnType(new QName("urn:messages.iwws.iw", "ProvenanceElementList"));
        op.setReturnClass(ProvenanceElementList.class);
        op.setReturnQName(new QName("", "elementlist"));
        op.setStyle(Style.RPC);
        op.setUse(Use.ENCODED);
        _operations[1] = op;
        op = new OperationDesc();
        op.setName("getProvenanceElementListWithURIsAndURLs");
        op.addParameter(new QName("", "registrarURI"), new QName("http://www.w3.org/1999/XMLSchema", "string"),
                                      String.class, ParameterDesc.IN, false, false);
        op.addParameter(new QName("", "withAssocNodes"), new QName("http://www.w3.org/1999/XMLSchema", "boolean"),
                                      Boolean.TYPE, ParameterDesc.IN, false, false);
        op.setReturnType(new QName("urn:messages.iwws.iw", "ProvenanceElementListWithURIsAndURLs"));
        op.setReturnClass(ProvenanceElementListWithURIsAndURLs.class);
        op.setReturnQName(new QName("", "elementlist"));
        op.setStyle(Style.RPC);
        op.setUse(Use.ENCODED);
        _operations[2] = op;
    }

    /**
     * Uses a fresh Axis Service and leaves the endpoint unset, so every operation throws
     * NoEndPointException until an endpoint is cached on the stub.
     */
    public ListProvenanceElementsSOAPBindingStub() throws org.apache.axis.AxisFault
    {
        this(null);
    }

    /**
     * Delegating first readies the service and the type lists; the endpoint is then cached so
     * createCall can copy it onto each Call.
     */
    public ListProvenanceElementsSOAPBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault
    {
        this(service);
        super.cachedEndpoint = endpointURL;
    }

    public ListProvenanceElementsSOAPBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault
    {
        // A null service is replaced by a new default Axis Service, so the stub always has one
        // from which to create Calls.
        if (service == null)
            super.service = new org.apache.axis.client.Service();
        else
            super.service = service;
        // All four message types share this bean serializer and deserializer pair, which maps them
        // by their properties.
        Class beanSF = org.apache.axis.encoding.ser.BeanSerializerFactory.class;
        Class beanDF = org.apache.axis.encoding.ser.BeanDeserializerFactory.class;
        QName qName = new QName("urn:messages.iwws.iw", "ProvenanceElementList");
        cachedSerQNames.add(qName);
        Class cls = ProvenanceElementList.class;
        cachedSerClasses.add(cls);
        cachedSerFactories.add(beanSF);
        cachedDeserFactories.add(beanDF);
        qName = new QName("urn:messages.iwws.iw", "provenanceElementItem");
        cachedSerQNames.add(qName);
        cls = ProvenanceElementItem.class;
        cachedSerClasses.add(cls);
        cachedSerFactories.add(beanSF);
        cachedDeserFactories.add(beanDF);
        qName = new QName("urn:messages.iwws.iw", "provenanceElementItemWithURIAndURL");
        cachedSerQNames.add(qName);
        cls = ProvenanceElementItemWithURIAndURL.class;
        cachedSerClasses.add(cls);
        cachedSerFactories.add(beanSF);
        cachedDeserFactories.add(beanDF);
        qName = new QName("urn:messages.iwws.iw", "ProvenanceElementListWithURIsAndURLs");
        cachedSerQNames.add(qName);
        cls = ProvenanceElementListWithURIsAndURLs.class;
        cachedSerClasses.add(cls);
        cachedSerFactories.add(beanSF);
        cachedDeserFactories.add(beanDF);
    }

    /**
     * Builds a Call that carries the stub's session flag, credentials, endpoint, timeout, port
     * name and properties. Any failure comes back as an AxisFault.
     */
    private org.apache.axis.client.Call createCall() throws java.rmi.RemoteException
    {
        try {
            org.apache.axis.client.Call _call = (org.apache.axis.client.Call) super.service.createCall();
            // Session handling is copied only if it was explicitly set on the stub; otherwise the
            // Call keeps its own default.
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // Every cached property is copied onto the Call under the same key.
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // All the type mapping information is registered
            // when the first call is made.
            synchronized (this) {
                // firstCall turns its flag off on the first check, so only the stub's first Call
                // registers the mappings. The lock makes a concurrent caller wait until that
                // registration has finished.
                if (firstCall()) {
                    _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
                    // must set encoding style before registering serializers
                    _call.setEncodingStyle("http://schemas.xmlsoap.org/soap/encoding/");
                    for (int i = 0; i < cachedSerFactories.size(); ++i) {
                        Class cls = (Class) cachedSerClasses.get(i);
                        QName qName = (QName) cachedSerQNames.get(i);
                        Class sf = (Class)
                                 cachedSerFactories.get(i);
                        Class df = (Class)
                                 cachedDeserFactories.get(i);
                        _call.registerTypeMapping(cls, qName, sf, df, false);
                    }
                }
            }
            return _call;
        }
        catch (Throwable _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    public ProvenanceElementList getProvenanceElementListByConceptName(String registrarURI, String concept, boolean withAssocNodes) throws java.rmi.RemoteException
    {
        // Checked before a Call is built, so a stub with no endpoint fails at once instead of
        // attempting a request.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[0]);
        // The SOAPAction header is sent, but with an empty value.
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        // With no configured timeout, the call waits 300000 ms (five minutes). A configured
        // timeout is tripled, so 60000 copied from the stub becomes 180000. This applies to this
        // request only, because the next Call starts again from the cached value.
        if (_call.getTimeout() == null)
            _call.setTimeout(new Integer(300000));
        else
            _call.setTimeout(new Integer(_call.getTimeout().intValue() * 3));
        // Set again here because createCall applies the SOAP version only on the stub's first
        // Call.
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // The request element is named by the service namespace plus the operation name.
        _call.setOperationName(new QName("urn:listelements.mereg.iwws.iw", "getProvenanceElementListByConceptName"));
        setRequestHeaders(_call);
        setAttachments(_call);
        // Arguments are boxed and ordered to match the parameter list in descriptor 0.
        Object _resp = _call.invoke(new Object[] {registrarURI, concept, new Boolean(withAssocNodes)});
        // Axis may hand back a fault as a returned RemoteException instead of throwing it, so it
        // is rethrown here unchanged.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        else {
            // Response attachments are pulled onto the stub before the result is returned, so they
            // can still be read after the call.
            extractAttachments(_call);
            try {
                // A null result passes the cast and is returned as null. A result of another class
                // makes the cast throw, and JavaUtils.convert then tries to turn it into the
                // declared type.
                return (ProvenanceElementList) _resp;
            }
            catch (Exception _exception) {
                return (ProvenanceElementList) JavaUtils.convert(_resp, 
                                                                ProvenanceElementList.class);
            }
        }
    }

    /**
     * Same flow as the lookup by name, but using descriptor 1 and a numeric concept.
     */
    public ProvenanceElementList getProvenanceElementListByConceptCode(String registrarURI, int concept, boolean withAssocNodes) throws java.rmi.RemoteException
    {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[1]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        if (_call.getTimeout() == null)
            _call.setTimeout(new Integer(300000));
        else
            _call.setTimeout(new Integer(_call.getTimeout().intValue() * 3));
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new QName("urn:listelements.mereg.iwws.iw", "getProvenanceElementListByConceptCode"));
        setRequestHeaders(_call);
        setAttachments(_call);
        // The int concept is boxed as an Integer to match the XML int parameter.
        Object _resp = _call.invoke(new Object[] {registrarURI, new Integer(concept), new Boolean(withAssocNodes)});
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (ProvenanceElementList) _resp;
            }
            catch (Exception _exception) {
                return (ProvenanceElementList) JavaUtils.convert(_resp, 
                                                                ProvenanceElementList.class);
            }
        }
    }

    /**
     * Same flow again with descriptor 2; this operation has no concept argument and returns the
     * list type that carries URIs and URLs.
     */
    public ProvenanceElementListWithURIsAndURLs getProvenanceElementListWithURIsAndURLs(String registrarURI, boolean withAssocNodes) throws java.rmi.RemoteException
    {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[2]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        // Same timeout rule as the other operations: 300000 ms by default, otherwise three times
        // the configured value.
        if (_call.getTimeout() == null)
            _call.setTimeout(new Integer(300000));
        else
            _call.setTimeout(new Integer(_call.getTimeout().intValue() * 3));
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new QName("urn:listelements.mereg.iwws.iw", "getProvenanceElementListWithURIsAndURLs"));
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = _call.invoke(new Object[] {registrarURI, new Boolean(withAssocNodes)});
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        else {
            extractAttachments(_call);
            try {
                // Null passes straight through; a result of any other class goes through
                // JavaUtils.convert.
                return (ProvenanceElementListWithURIsAndURLs) _resp;
            }
            catch (Exception _exception) {
                return (ProvenanceElementListWithURIsAndURLs) JavaUtils.convert(_resp, 
                                                                               ProvenanceElementListWithURIsAndURLs.class);
            }
        }
    }

}
