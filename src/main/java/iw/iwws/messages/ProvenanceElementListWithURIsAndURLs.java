/*
 * Holds an array of items plus an integer status code and a status text, and describes all three
 * to Axis so they can cross the wire as SOAP. The static type description maps each field to an
 * unqualified XML element under the urn:messages.iwws.iw type name. getSerializer and
 * getDeserializer hand Axis bean (de)serializers built on that one description. A list is built at
 * a fixed size, filled slot by slot with setElement, and grown only by addElements, which replaces
 * the array with a longer copy.
 */
package iw.iwws.messages;

/**
 * Axis bean returned by the URI/URL listing: the items with their status. Unlike
 * ProvenanceElementList it names no concept.
 */
public class ProvenanceElementListWithURIsAndURLs implements java.io.Serializable {
    private ProvenanceElementItemWithURIAndURL[] elements;
    private int statusCode;
    private String status;
    /**
     * One description shared by every instance and by every serializer and deserializer; the
     * static block below registers its three fields once, when the class loads.
     */
    private static org.apache.axis.description.TypeDesc typeDesc =    new org.apache.axis.description.TypeDesc(ProvenanceElementListWithURIsAndURLs.class);
    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:messages.iwws.iw", "ProvenanceElementListWithURIsAndURLs"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("elements");
        elemField.setXmlName(new javax.xml.namespace.QName("", "elements"));
        // The items travel as a SOAP-encoded array, and the field is nillable so a null array can
        // still be written.
        elemField.setXmlType(new javax.xml.namespace.QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("statusCode");
        elemField.setXmlName(new javax.xml.namespace.QName("", "statusCode"));
        // Not marked nillable because the field is a primitive int and always has a value.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "int"));
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("status");
        elemField.setXmlName(new javax.xml.namespace.QName("", "status"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public ProvenanceElementListWithURIsAndURLs() {
        // The no-argument constructor starts with an empty array rather than null, so addElements
        // and getElements work on a fresh list.
        this(0);
    }

    public ProvenanceElementListWithURIsAndURLs(int size) {
        // Every slot starts as null until setElement fills it; a negative size throws
        // NegativeArraySizeException.
        elements = new ProvenanceElementItemWithURIAndURL[size];
        statusCode = 0;
        // Status starts as an empty string, not null.
        status = "";
    }

    public ProvenanceElementItemWithURIAndURL[] getElements() {
        return elements;
    }

    public void setElements(ProvenanceElementItemWithURIAndURL[] elements) {
        this.elements = elements;
    }

    public ProvenanceElementItemWithURIAndURL getElement(int i) {
        // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        return elements[i];
    }

    public void setElement(int i, ProvenanceElementItemWithURIAndURL item) {
        // Writes into the existing array only and never grows it; use addElements to lengthen the
        // list.
        elements[i] = item;
    }

    /**
     * Appends the items after the ones already held.
     */
    public void addElements(ProvenanceElementItemWithURIAndURL[] items) {
        // copyOf pads the new tail with nulls, which the next line overwrites. For example, 2 held
        // items plus 3 new ones give an array of 5, with the old items at 0-1 and the new ones at
        // 2-4. A null argument, or a null array left by setElements(null), throws
        // NullPointerException.
        ProvenanceElementItemWithURIAndURL[] all = java.util.Arrays.copyOf(elements, elements.length + items.length);
        System.arraycopy(items, 0, all, elements.length, items.length);
        elements = all;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Each call builds a new serializer, but all of them read the shared typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
