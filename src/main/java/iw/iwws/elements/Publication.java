/*
 * Holds one publication record as ten String properties and tells Apache Axis how to map it to and
 * from the encoded SOAP type publication. A static block builds one TypeDesc that names each
 * field's XML element and type. The static getTypeDesc, getSerializer and getDeserializer hand
 * that same descriptor to Axis's bean serializer and deserializer, which then read and write the
 * record through the getters and setters. Instances share nothing but that static descriptor.
 */
package iw.iwws.elements;

/**
 * Axis bean of a publication record sent for registration; the year, month and day are strings.
 */
public class Publication implements java.io.Serializable {
    /**
     * Every field starts null, and null is accepted on the wire because each field's descriptor is
     * marked nillable.
     */
    private String shortName;
    private String fullName;
    private String englishDescription;
    private String englishExample;
    private String url;
    /**
     * The date parts are free text with no range or format check, so any string passes through
     * unchanged.
     */
    private String year;
    private String month;
    private String day;
    /**
     * Registrar URI and user name travel inside the record, so addPublication needs only its
     * single publication argument.
     */
    private String registrarURI;
    private String username;
    /**
     * Built once when the class loads and shared by all instances; Axis reaches it through
     * getTypeDesc.
     */
    private static org.apache.axis.description.TypeDesc typeDesc =    new org.apache.axis.description.TypeDesc(Publication.class);
    static {
        // This QName must match the one PublicationRegistrationSOAPBindingStub registers for
        // Publication, or encoded requests will not bind to this class.
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:elements.iwws.iw", "publication"));
        // One ElementDesc variable is reused for each field. Each block gives the Java property
        // name, an unqualified element name and the XML Schema string type, and marks the element
        // nillable.
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("shortName");
        elemField.setXmlName(new javax.xml.namespace.QName("", "shortName"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        elemField.setNillable(true);
        // Axis writes the elements in the order of these addFieldDesc calls, so shortName comes
        // first.
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fullName");
        elemField.setXmlName(new javax.xml.namespace.QName("", "fullName"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("englishDescription");
        elemField.setXmlName(new javax.xml.namespace.QName("", "englishDescription"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("englishExample");
        elemField.setXmlName(new javax.xml.namespace.QName("", "englishExample"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("url");
        elemField.setXmlName(new javax.xml.namespace.QName("", "url"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // Typed as string on the wire too, so serialization applies no date check.
        elemField.setFieldName("year");
        elemField.setXmlName(new javax.xml.namespace.QName("", "year"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("month");
        elemField.setXmlName(new javax.xml.namespace.QName("", "month"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("day");
        elemField.setXmlName(new javax.xml.namespace.QName("", "day"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // setFieldName must spell the bean property exactly, capital URI included, because Axis
        // matches it against getRegistrarURI and setRegistrarURI.
        elemField.setFieldName("registrarURI");
        elemField.setXmlName(new javax.xml.namespace.QName("", "registrarURI"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("username");
        elemField.setXmlName(new javax.xml.namespace.QName("", "username"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * The setters store the value as given, with no check or copy; null clears the field.
     */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEnglishDescription() {
        return englishDescription;
    }

    public void setEnglishDescription(String englishDescription) {
        this.englishDescription = englishDescription;
    }

    public String getEnglishExample() {
        return englishExample;
    }

    public void setEnglishExample(String englishExample) {
        this.englishExample = englishExample;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getRegistrarURI() {
        return registrarURI;
    }

    public void setRegistrarURI(String registrarURI) {
        this.registrarURI = registrarURI;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Axis calls this static method by name through reflection to get the field mapping, so its
     * name and signature must stay as they are.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Returns a new BeanSerializer on each call, all built on the shared typeDesc. Axis also finds
     * this method by name.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Returns a new BeanDeserializer over typeDesc. It creates the bean through the implicit
     * no-argument constructor and fills it through the setters.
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
