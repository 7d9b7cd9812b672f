/*
 * Exposes the publication registration operations to Apache Axis as a SOAP skeleton and forwards
 * each call unchanged to a PublicationRegistration delegate. A static initialiser builds one
 * OperationDesc per operation, describing its wire parameter names, XML types, return type and
 * request element name, and indexes the descriptors both in a flat collection and by operation
 * name. The delegate is either a new PublicationRegistrationSOAPBindingImpl or one given to the
 * constructor.
 */
package iw.iwws.mereg.pubreg;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * This class is the Publication Registration Facility web service.
 * The Web Service allows to register publications given a complete Publication
 * object, a URL, or a document.
 * 
 */
public class PublicationRegistrationSOAPBindingSkeleton implements PublicationRegistration, org.apache.axis.wsdl.Skeleton {
    
    /**
     * All three operations delegate here; it is set once by whichever constructor runs.
     */
    private PublicationRegistration impl;
    
    // Data members
    private static Map _myOperations = new java.util.Hashtable();
    /**
     * Both structures are static, shared by every instance and filled once by the static block:
     * the collection holds every descriptor in the order they are built, while the map keys a list
     * per operation name.
     */
    private static Collection _myOperationsList = new java.util.ArrayList();
    

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static List getOperationDescByName(String methodName) {
        // Returns null for a name with no descriptor; each list built here holds exactly one
        // entry.
        return (List)_myOperations.get(methodName);
    }

    /*
     * Returns Collection of OperationDescs
     */
    public static Collection getOperationDescs() {
        // The field itself is returned, so callers see and can change the shared descriptors.
        return _myOperationsList;
    }

    static {
        org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.ParameterDesc [] _params;
        // Each ParameterDesc gives the wire element name, IN mode, XML type and Java class, and
        // the two false flags keep the parameter out of SOAP headers; the Publication parameter is
        // typed in the urn:elements.iwws.iw namespace.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "publication"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("urn:elements.iwws.iw", "publication"), iw.iwws.elements.Publication.class, false, false), 
        };
        // The reply is a registerStatus element typed in urn:messages.iwws.iw, and the request
        // element is addPublication in urn:pubreg.mereg.iwws.iw.
        _oper = new org.apache.axis.description.OperationDesc("addPublication", _params, new javax.xml.namespace.QName("", "registerStatus"));
        _oper.setReturnType(new javax.xml.namespace.QName("urn:messages.iwws.iw", "registerStatus"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:pubreg.mereg.iwws.iw", "addPublication"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        // The per-name list is created on first use, so a later descriptor with the same name
        // would be appended rather than replace this one.
        if (_myOperations.get("addPublication") == null) {
            _myOperations.put("addPublication", new java.util.ArrayList());
        }
        ((List)_myOperations.get("addPublication")).add(_oper);
        // String parameters use the 1999 XML Schema namespace; the wire names URL, uName and uPswd
        // differ from the Impl's Java parameter names, which is harmless because the forwarding
        // methods pass values by position.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "registrarURL"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"), java.lang.String.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "URL"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"), java.lang.String.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "uName"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"), java.lang.String.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "uPswd"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"), java.lang.String.class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("addPublicationWithURL", _params, new javax.xml.namespace.QName("", "registerStatus"));
        _oper.setReturnType(new javax.xml.namespace.QName("urn:messages.iwws.iw", "registerStatus"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:pubreg.mereg.iwws.iw", "addPublicationWithURL"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("addPublicationWithURL") == null) {
            _myOperations.put("addPublicationWithURL", new java.util.ArrayList());
        }
        ((List)_myOperations.get("addPublicationWithURL")).add(_oper);
        // The five descriptors must stay in the same order as the arguments of
        // addPublicationWithDocument.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "registrarURL"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"), java.lang.String.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "docName"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"), java.lang.String.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "docContents"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"), java.lang.String.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "uName"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"), java.lang.String.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "uPswd"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"), java.lang.String.class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("addPublicationWithDocument", _params, new javax.xml.namespace.QName("", "registerStatus"));
        _oper.setReturnType(new javax.xml.namespace.QName("urn:messages.iwws.iw", "registerStatus"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:pubreg.mereg.iwws.iw", "addPublicationWithDocument"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("addPublicationWithDocument") == null) {
            _myOperations.put("addPublicationWithDocument", new java.util.ArrayList());
        }
        ((List)_myOperations.get("addPublicationWithDocument")).add(_oper);

    }

    /**
     * With no delegate supplied, calls go to the real implementation.
     */
    public PublicationRegistrationSOAPBindingSkeleton() {
        this.impl = new iw.iwws.mereg.pubreg.PublicationRegistrationSOAPBindingImpl();
    }

    public PublicationRegistrationSOAPBindingSkeleton(PublicationRegistration impl) {
        this.impl = impl;
    }
    public iw.iwws.messages.RegisterStatus addPublication(iw.iwws.elements.Publication publication) throws java.rmi.RemoteException
    {
        // Results and RemoteExceptions from the delegate pass through unchanged.
        iw.iwws.messages.RegisterStatus ret = impl.addPublication(publication);
        return ret;
    }

    public iw.iwws.messages.RegisterStatus addPublicationWithURL(java.lang.String registrarURL, java.lang.String URL, java.lang.String uName, java.lang.String uPswd) throws java.rmi.RemoteException
    {
        iw.iwws.messages.RegisterStatus ret = impl.addPublicationWithURL(registrarURL, URL, uName, uPswd);
        return ret;
    }

    public iw.iwws.messages.RegisterStatus addPublicationWithDocument(java.lang.String registrarURL, java.lang.String docName, java.lang.String docContents, java.lang.String uName, java.lang.String uPswd) throws java.rmi.RemoteException
    {
        iw.iwws.messages.RegisterStatus ret = impl.addPublicationWithDocument(registrarURL, docName, docContents, uName, uPswd);
        return ret;
    }

}
