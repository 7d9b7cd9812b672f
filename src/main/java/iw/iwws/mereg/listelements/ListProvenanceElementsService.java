/*
 * JAX-RPC service contract giving the default endpoint address and the list-operations proxy, at
 * that address or at a given URL.
 */
package iw.iwws.mereg.listelements;

public interface ListProvenanceElementsService extends javax.xml.rpc.Service {
    public String getListProvenanceElementsAddress();

    public ListProvenanceElements getListProvenanceElements() throws javax.xml.rpc.ServiceException;

    public ListProvenanceElements getListProvenanceElements(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
