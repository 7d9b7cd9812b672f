/*
 * Describes the three listing operations to Apache Axis and passes each call to a
 * ListProvenanceElements implementation. A static block runs once at class load and builds an
 * OperationDesc for each operation, holding its parameter names, XML Schema and Java types, return
 * element and type, and request element name. It stores the descriptors in an ordered collection
 * and in a map keyed by operation name, and every instance shares both. An instance holds only the
 * implementation chosen by its constructor; each interface method forwards its arguments there and
 * returns the result unchanged.
 */
package iw.iwws.mereg.listelements;

/**
 * Implements the service interface itself so each operation can be called on the skeleton and then
 * forwarded to impl.
 */
public class ListProvenanceElementsSOAPBindingSkeleton implements iw.iwws.mereg.listelements.ListProvenanceElements, org.apache.axis.wsdl.Skeleton {
    /**
     * Receives every operation; it is set once by a constructor.
     */
    private iw.iwws.mereg.listelements.ListProvenanceElements impl;
    /**
     * Maps an operation name to a list of descriptors, so one name could hold more than one; only
     * the static block fills it.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();
    /**
     * Holds every descriptor in the order the static block adds them.
     */
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();
    /**
    * Returns List of OperationDesc objects with this name
    */
    public static java.util.List getOperationDescByName(java.lang.String methodName) {
        // Returns null for a name under which no operation was registered.
        return (java.util.List)_myOperations.get(methodName);
    }
    /**
    * Returns Collection of OperationDescs
    */
    public static java.util.Collection getOperationDescs() {
        // Returns the shared collection itself, so a caller that changes it changes what every
        // later caller sees.
        return _myOperationsList;
    }

    static {
        // Builds three descriptors, adding each to the collection and under its own name in the
        // map.
        org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.ParameterDesc [] _params;
        // Each ParameterDesc gives an element name with no namespace, IN mode, a type from the
        // 1999 XML Schema namespace and its Java class; the two false flags keep the parameter out
        // of SOAP headers.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "registrarURI"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"), java.lang.String.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "concept"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"), java.lang.String.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "withAssocNodes"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "boolean"), boolean.class, false, false), 
        };
        // The result travels in an element named elementlist, typed as ProvenanceElementList in
        // the messages namespace.
        _oper = new org.apache.axis.description.OperationDesc("getProvenanceElementListByConceptName", _params, new javax.xml.namespace.QName("", "elementlist"));
        _oper.setReturnType(new javax.xml.namespace.QName("urn:messages.iwws.iw", "ProvenanceElementList"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:listelements.mereg.iwws.iw", "getProvenanceElementListByConceptName"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        // Get-or-create keeps one list per name, so a second descriptor with the same name would
        // be appended instead of replacing the first.
        if (_myOperations.get("getProvenanceElementListByConceptName") == null) {
            _myOperations.put("getProvenanceElementListByConceptName", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("getProvenanceElementListByConceptName")).add(_oper);
        // Has the same shape as the name-based operation, except that concept is an XML Schema int
        // mapped to Java int, matching the concept-code method.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "registrarURI"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"), java.lang.String.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "concept"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "int"), int.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "withAssocNodes"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "boolean"), boolean.class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("getProvenanceElementListByConceptCode", _params, new javax.xml.namespace.QName("", "elementlist"));
        _oper.setReturnType(new javax.xml.namespace.QName("urn:messages.iwws.iw", "ProvenanceElementList"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:listelements.mereg.iwws.iw", "getProvenanceElementListByConceptCode"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("getProvenanceElementListByConceptCode") == null) {
            _myOperations.put("getProvenanceElementListByConceptCode", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("getProvenanceElementListByConceptCode")).add(_oper);
        // Takes only registrarURI and withAssocNodes; there is no concept parameter.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "registrarURI"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"), java.lang.String.class, false, false), 
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "withAssocNodes"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "boolean"), boolean.class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("getProvenanceElementListWithURIsAndURLs", _params, new javax.xml.namespace.QName("", "elementlist"));
        _oper.setReturnType(new javax.xml.namespace.QName("urn:messages.iwws.iw", "ProvenanceElementListWithURIsAndURLs"));
        _oper.setElementQName(new javax.xml.namespace.QName("urn:listelements.mereg.iwws.iw", "getProvenanceElementListWithURIsAndURLs"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("getProvenanceElementListWithURIsAndURLs") == null) {
            _myOperations.put("getProvenanceElementListWithURIsAndURLs", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("getProvenanceElementListWithURIsAndURLs")).add(_oper);
    }

    public ListProvenanceElementsSOAPBindingSkeleton() {
        // Without an argument, the skeleton forwards to a new
        // ListProvenanceElementsSOAPBindingImpl.
        this.impl = new iw.iwws.mereg.listelements.ListProvenanceElementsSOAPBindingImpl();
    }
    public ListProvenanceElementsSOAPBindingSkeleton(iw.iwws.mereg.listelements.ListProvenanceElements impl) {
        // Accepts any ListProvenanceElements as the target of the forwarded calls.
        this.impl = impl;
    }
    public iw.iwws.messages.ProvenanceElementList getProvenanceElementListByConceptName(java.lang.String registrarURI, java.lang.String concept, boolean withAssocNodes) throws java.rmi.RemoteException
    {
        // Passes arguments and result through untouched, including a null result or a thrown
        // RemoteException; the other two operations forward the same way.
        iw.iwws.messages.ProvenanceElementList ret = impl.getProvenanceElementListByConceptName(registrarURI, concept, withAssocNodes);
        return ret;
    }

    public iw.iwws.messages.ProvenanceElementList getProvenanceElementListByConceptCode(java.lang.String registrarURI, int concept, boolean withAssocNodes) throws java.rmi.RemoteException
    {
        iw.iwws.messages.ProvenanceElementList ret = impl.getProvenanceElementListByConceptCode(registrarURI, concept, withAssocNodes);
        return ret;
    }

    public iw.iwws.messages.ProvenanceElementListWithURIsAndURLs getProvenanceElementListWithURIsAndURLs(java.lang.String registrarURI, boolean withAssocNodes) throws java.rmi.RemoteException
    {
        iw.iwws.messages.ProvenanceElementListWithURIsAndURLs ret = impl.getProvenanceElementListWithURIsAndURLs(registrarURI, withAssocNodes);
        return ret;
    }
}
