/*
 * Pairs a URI with a URL and maps the pair to the encoded type provenanceElementItemWithURIAndURL
 * for Apache Axis. One static TypeDesc lists the two string fields. getTypeDesc, getSerializer and
 * getDeserializer hand it to Axis's bean serializer and deserializer, which use the getters and
 * setters.
 */
package iw.iwws.messages;

/**
 * Axis bean for one registered element of the URI/URL list: its URI and the URL it stands for.
 */
public class ProvenanceElementItemWithURIAndURL implements java.io.Serializable {
    /**
     * The all-capital names keep the bean properties as URI and URL, matching getURI, getURL and
     * the descriptor field names below.
     */
    private String URI;
    private String URL;
    private static org.apache.axis.description.TypeDesc typeDesc =    new org.apache.axis.description.TypeDesc(ProvenanceElementItemWithURIAndURL.class);
    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:messages.iwws.iw", "provenanceElementItemWithURIAndURL"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("URI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "URI"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        // Nillable, so a null URI or URL is still sent and accepted.
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("URL");
        elemField.setXmlName(new javax.xml.namespace.QName("", "URL"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public String getURI() {
        return URI;
    }

    public void setURI(String URI) {
        this.URI = URI;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    /**
     * Axis locates this method and the two static factories by name through reflection, so their
     * names and signatures must stay fixed.
     */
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

    /**
     * Builds the bean with the implicit no-argument constructor, then fills it through setURI and
     * setURL.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
