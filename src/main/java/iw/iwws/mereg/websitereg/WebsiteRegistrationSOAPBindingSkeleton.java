/*
 * Axis server skeleton for the website registration port: a static block describes the single
 * addWebsite operation, with its parameter, return type and element names, for lookup by the
 * framework. Each call is forwarded to a WebsiteRegistration implementation.
 */
package iw.iwws.mereg.websitereg;

public class WebsiteRegistrationSOAPBindingSkeleton implements iw.iwws.mereg.websitereg.WebsiteRegistration, org.apache.axis.wsdl.Skeleton {
    private iw.iwws.mereg.websitereg.WebsiteRegistration impl;
    /**
     * Maps an operation name to a list of OperationDesc, so overloaded names could share one key;
     * only addWebsite is registered.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static java.util.List getOperationDescByName(java.lang.String methodName) {
        return (java.util.List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static java.util.Collection getOperationDescs() {
        return _myOperationsList;
    }

    static {
        org.apache.axis.description.OperationDesc oper = null;
        // The parameter has the unqualified name "website" and is typed by the website element in
        // urn:elements.iwws.iw.
        org.apache.axis.description.ParameterDesc[] params = new org.apache.axis.description.ParameterDesc[] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "website"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("urn:elements.iwws.iw", "website"), iw.iwws.elements.Website.class, false, false),
        };
        oper = new org.apache.axis.description.OperationDesc("addWebsite", params, new javax.xml.namespace.QName("", "status"));
        oper.setReturnType(new javax.xml.namespace.QName("urn:messages.iwws.iw", "status"));
        oper.setElementQName(new javax.xml.namespace.QName("urn:websitereg.mereg.iwws.iw", "addWebsite"));
        oper.setSoapAction("");
        _myOperationsList.add(oper);
        // The list for a name is created on first use before the descriptor is appended.
        if (_myOperations.get("addWebsite") == null) {
            _myOperations.put("addWebsite", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("addWebsite")).add(oper);
    }

    /**
     * Without an argument the skeleton builds its own WebsiteRegistrationSOAPBindingImpl.
     */
    public WebsiteRegistrationSOAPBindingSkeleton() {
        this.impl = new iw.iwws.mereg.websitereg.WebsiteRegistrationSOAPBindingImpl();
    }

    public WebsiteRegistrationSOAPBindingSkeleton(iw.iwws.mereg.websitereg.WebsiteRegistration impl) {
        this.impl = impl;
    }

    public iw.iwws.messages.Status addWebsite(iw.iwws.elements.Website website) throws java.rmi.RemoteException {
        // Forwards unchanged; validation and status codes come from impl.
        iw.iwws.messages.Status ret = impl.addWebsite(website);
        return ret;
    }

}
