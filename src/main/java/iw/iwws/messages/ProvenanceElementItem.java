/*
 * Carries a name and a URI as one item of the elements array in ProvenanceElementList, mapped to
 * the encoded type provenanceElementItem for Apache Axis. A static TypeDesc lists both fields, and
 * getTypeDesc, getSerializer and getDeserializer pass it to Axis's bean serializer and
 * deserializer.
 */
package iw.iwws.messages;

/**
 * Axis bean for one provenance element of a concept list: its name and URI.
 */
public class ProvenanceElementItem implements java.io.Serializable {
    private String name;
    /**
     * The capitalised name makes the bean property URI, with accessors getURI and setURI. The
     * descriptor's field name must keep that spelling.
     */
    private String URI;
    private static org.apache.axis.description.TypeDesc typeDesc =    new org.apache.axis.description.TypeDesc(ProvenanceElementItem.class);
    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:messages.iwws.iw", "provenanceElementItem"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new javax.xml.namespace.QName("", "name"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        // Both fields are nillable strings, so an item with a null name or URI is still sent and
        // accepted.
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("URI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "URI"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getURI() {
        return URI;
    }

    public void setURI(String URI) {
        this.URI = URI;
    }

    /**
     * Axis finds this method and the two factories below by name through reflection.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new serializer on each call, over the shared typeDesc.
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
