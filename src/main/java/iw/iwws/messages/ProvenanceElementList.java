/*
 * Carries one concept's code and name, an array of ProvenanceElementItem, and a status code and
 * text, mapped to the encoded type ProvenanceElementList for Apache Axis. The constructors create
 * the array at a chosen size. The index accessors work on that array in place, while addElements
 * replaces it with a longer one. The static TypeDesc given to the bean serializer and deserializer
 * describes all five fields.
 */
package iw.iwws.messages;

/**
 * Axis bean returned by the concept listings: the items of one concept, the concept's code and
 * name, and the status of the listing.
 */
public class ProvenanceElementList implements java.io.Serializable {
    /**
     * Not null after construction, but setElements can store null; getElement, setElement and
     * addElements then throw NullPointerException.
     */
    private ProvenanceElementItem[] elements;
    /**
     * Primitive ints, so conceptCode and statusCode default to 0 and are not marked nillable in
     * the descriptor.
     */
    private int conceptCode;
    private String concept;
    private int statusCode;
    private String status;
    private static org.apache.axis.description.TypeDesc typeDesc =    new org.apache.axis.description.TypeDesc(ProvenanceElementList.class);
    static {
        // Type names are case-sensitive: this one is ProvenanceElementList with a capital P, and
        // the peer's mapping must use that spelling.
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:messages.iwws.iw", "ProvenanceElementList"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("elements");
        elemField.setXmlName(new javax.xml.namespace.QName("", "elements"));
        // The array goes as a SOAP-encoded Array and may be nil.
        elemField.setXmlType(new javax.xml.namespace.QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("conceptCode");
        elemField.setXmlName(new javax.xml.namespace.QName("", "conceptCode"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "int"));
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("concept");
        elemField.setXmlName(new javax.xml.namespace.QName("", "concept"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("statusCode");
        elemField.setXmlName(new javax.xml.namespace.QName("", "statusCode"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "int"));
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("status");
        elemField.setXmlName(new javax.xml.namespace.QName("", "status"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public ProvenanceElementList() {
        // Axis's bean deserializer creates the bean through this no-argument constructor, so a
        // received list starts with an empty array until setElements replaces it.
        this(0);
    }

    public ProvenanceElementList(int size) {
        elements = new ProvenanceElementItem[size];
        // These are the starting status values; conceptCode starts at 0 and concept at null.
        statusCode = 0;
        status = "";
    }

    public ProvenanceElementItem[] getElements() {
        return elements;
    }

    public void setElements(ProvenanceElementItem[] elements) {
        this.elements = elements;
    }

    public ProvenanceElementItem getElement(int i) {
        // No bounds check of its own: an index outside 0 to length - 1 throws
        // ArrayIndexOutOfBoundsException, and setElement below behaves the same way.
        return elements[i];
    }

    public void setElement(int i, ProvenanceElementItem item) {
        elements[i] = item;
    }

    /**
     * Appends the items after the ones already held.
     */
    public void addElements(ProvenanceElementItem[] items) {
        // Copies the current items into a longer array, then places the new ones after them. With
        // 2 held and 3 given, the result has length 5 and the new items sit at indexes 2 to 4. A
        // null items argument throws NullPointerException, and an empty one leaves a copy with the
        // same contents.
        ProvenanceElementItem[] all = java.util.Arrays.copyOf(elements, elements.length + items.length);
        System.arraycopy(items, 0, all, elements.length, items.length);
        elements = all;
    }

    public int getConceptCode() {
        return conceptCode;
    }

    public void setConceptCode(int conceptCode) {
        this.conceptCode = conceptCode;
    }

    public String getConcept() {
        return concept;
    }

    public void setConcept(String concept) {
        this.concept = concept;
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
