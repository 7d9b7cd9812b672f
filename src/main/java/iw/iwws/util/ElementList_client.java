package iw.iwws.util;

import iw.iwws.mereg.listelements.ListProvenanceElementsService;
import iw.iwws.mereg.listelements.ListProvenanceElementsServiceLocator;
import iw.iwws.messages.ProvenanceElementItem;
import iw.iwws.messages.ProvenanceElementItemWithURIAndURL;
import iw.iwws.messages.ProvenanceElementList;
import iw.iwws.messages.ProvenanceElementListWithURIsAndURLs;
import iw.iwws.messages.StatusMessages;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * ElementList_client fetches lists of provenance elements from remote sites.
 * 
 */
public class ElementList_client {

	
	
	/**
	 * Returns a list of elements of a desired concept from a remote site.
	 * 
	 * @param sitename site name
	 * @param siteaddr site address
	 * @param conceptCode concept code
	 * @return <uri, name> map
	 */
	public static Map getElementList(String sitename,String siteaddr,int conceptCode, boolean withAssocNodes){

		// Same call as ElementList.getARemoteSiteElementList, except that withAssocNodes comes from
		// the caller. A non-NORMAL status or any exception yields an empty map, never null. A
		// repeated URI keeps its last name.
		Map list=new HashMap();


		try{
			//call webservice implemented in the specified site to get all elements
			URL endpoint = new URL(siteaddr);
			ListProvenanceElementsService service = new ListProvenanceElementsServiceLocator();
			ProvenanceElementList result = service.getListProvenanceElements(endpoint).getProvenanceElementListByConceptCode(sitename, conceptCode,withAssocNodes);
			if(result.getStatusCode() == StatusMessages.NORMAL){
				int length = result.getElements().length;
				for(int i=0; i<length; i++){
					ProvenanceElementItem eitem = result.getElement(i);
					list.put(eitem.getURI(),eitem.getName());
				}
			}
		}catch(Exception e){
			System.out.println("ElementList_client.getElementList: failed. \n" + e.getMessage());
			e.printStackTrace();
		}

		return list;
	}



	
	
	
	
	
	
	
	
	/**
	 * Returns a list of all elements from a remote site.
	 * 
	 * @param sitename site name
	 * @param siteaddr site address
	 * @return <uri, url> map
	 */
	public static Map getElementListWithURIsAndURLs(String sitename,String siteaddr,boolean withAssocNodes){

		// Like ElementList.getARemoteSiteElementListWithURIsAndURLs, with withAssocNodes passed
		// through. Failures are printed and give an empty map rather than null.
		Map list=new HashMap();


		try{
			//call webservice implemented in the specified site to get all elements
			URL endpoint = new URL(siteaddr);
			ListProvenanceElementsService service = new ListProvenanceElementsServiceLocator();
			ProvenanceElementListWithURIsAndURLs result = service.getListProvenanceElements(endpoint).getProvenanceElementListWithURIsAndURLs(sitename,withAssocNodes);
			if(result.getStatusCode() == StatusMessages.NORMAL){
				int length = result.getElements().length;
				for(int i=0; i<length; i++){
					ProvenanceElementItemWithURIAndURL eitem = result.getElement(i);
					list.put(eitem.getURI(),eitem.getURL());
				}
			}
		}catch(Exception e){
			System.out.println("ElementList_client.getElementListWithURIsAndURLs: failed. \n" + e.getMessage());
			e.printStackTrace();
		}

		return list;
	}


	
}
