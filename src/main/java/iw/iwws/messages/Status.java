/*
 * A serializable bean holding a numeric status code and a text message, described for the Apache
 * Axis bean serializer. The static block builds one TypeDesc that maps both fields to unqualified
 * XML elements typed as XML Schema int and string. getSerializer and getDeserializer pass that
 * same descriptor to BeanSerializer and BeanDeserializer. equals and hashCode are synchronized and
 * use guard fields, so a call that re-enters the same object returns early instead of recursing.
 */
package iw.iwws.messages;

public class Status  implements iw.iwws.messages.StatusMessages , java.io.Serializable {
    private int code;
    private String message;
    /**
     * Holds the object being compared while an equals call is running, and is null otherwise.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * True only while hashCode is running on this instance.
     */
    private boolean __hashCodeCalc = false;
    private static org.apache.axis.description.TypeDesc typeDesc =    new org.apache.axis.description.TypeDesc(Status.class);
    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:messages.iwws.iw", "status"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("code");
        elemField.setXmlName(new javax.xml.namespace.QName("", "code"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "int"));
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("message");
        elemField.setXmlName(new javax.xml.namespace.QName("", "message"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/1999/XMLSchema", "string"));
        typeDesc.addFieldDesc(elemField);
    }
	
    /**
     * A new instance matches NORMAL and NORMAL_MESSAGE from StatusMessages: code 0 and an empty
     * message.
     */
    public Status() {
        code = 0;
        message = "";
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof Status)) return false;
        Status other = (Status) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested equals call made during a comparison returns true only for that same object,
        // which stops endless recursion.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Messages are compared only when the codes match, and two null messages count as equal.
        _equals = true && 
            this.code == other.getCode() &&
            ((this.message==null && other.getMessage()==null) || 
             (this.message!=null && this.message.equals(other.getMessage())));
        // Cleared so that the next call does a full comparison again.
        __equalsCalc = null;
        return _equals;
    }

    public synchronized int hashCode() {
        // A nested call made while hashing returns 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        // For example, code -2 with a null message gives 1 + -2 = -1.
        _hashCode += getCode();
        if (getMessage() != null) {
            _hashCode += getMessage().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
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
