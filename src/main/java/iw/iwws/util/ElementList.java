package iw.iwws.util;

import iw.iwws.mereg.listelements.ListProvenanceElementsService;
import iw.iwws.mereg.listelements.ListProvenanceElementsServiceLocator;
import iw.iwws.messages.ProvenanceElementItem;
import iw.iwws.messages.ProvenanceElementItemWithURIAndURL;
import iw.iwws.messages.ProvenanceElementList;
import iw.iwws.messages.ProvenanceElementListWithURIsAndURLs;
import iw.iwws.messages.StatusMessages;
import iw.model.IWContext;
import iw.model.util.StringComparatorIgnoreCase;

import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ElementList generates different types of lists for provenance elements.
 * 
 */
public class ElementList {

	public ElementList(){
	}
	
	
	/**
	 * Returns a local list of elements of a desired concept.
	 * 
	 * @param conceptCode concept code
	 * @return <uri, name> map, or null if the concept code is unknown or the query failed
	 */
	public static Map getLocalElementList(int conceptCode){
		// Returns null rather than an empty map when the code is unknown or the query throws, so
		// callers must check for null.
		String table="";
		String dbcondition=null;
		HashMap list=null;
		Statement stmt=null;
		String query=null;
		Connection conn=null;
	
		try {

			conn = iw.model.dbutil.DBUtils.Config.connect();
			stmt=conn.createStatement();

	
			// Several concepts share the rule and ontology tables and differ only by the type
			// condition. Inference rule takes every rule row.
			switch (conceptCode){
			case 18: // agent
				table="agent";
				break;
			case 7: // axiom
				table="axiom";
				break;
			case 15: // declarative rule
				table="rule";
				dbcondition="type=1";
				break;
			case 8: // derived rule
				table="rule";
				dbcondition="type=3";
				break;
			case 1: // inference engine
				table="inference_engine";
				break;
			case 10: // inference rule
				table="rule";
				break;
			case 9: // language
				table="language";
				break;
			case 6: // language axiom set
				table="ontology";
				dbcondition="type=1";
				break;
			case 16: // method rule
				table="rule";
				dbcondition="type=2";
				break;			
			case 3: // ontology
				table="ontology";
				dbcondition="type=2";
				break;
			case 4: // organization
				table="organization";
				break;
			case 13: // person
				table="person";
				break;
			case 2: // primitive rule
				table="rule";
				dbcondition="type=1 or type=2";
				break;
			case 14: // publication
				table="publication";
				break;
			case 5: // source
				table="source";
				break;
			case 12: // team
				table="team";
				break;
			case 17: // translation rule
				table="rule";
				dbcondition="type=4";
				break;
			case 19: // website
				table="website";
				break;
			default:
				table="";
			}
		
			if (!table.equals("")){


				query=table;
	
				if (dbcondition!=null)
					query=query+" where ("+dbcondition+") ";

				ResultSet rs = stmt.executeQuery("select uri, name from "+query+" ORDER BY Name;");
				list = new HashMap();
				while (rs.next()) {
					// The HashMap drops the ORDER BY order and keeps only the last name per URI;
					// getElementHtmlSelectString sorts the names itself.
					list.put(rs.getString("URI"),rs.getString("Name"));
				}
				rs.close();
				stmt.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(conn != null)
					conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}




	/**
	 * Returns a complete list of elements of a desired concept of MEREG.
	 * It combines elements from the local site and ones from a number of remote sites.
	 * 
	 * @param conceptCode concept code
	 * @return <uri, name> map
	 */
	public static Map getCompleteElementList(int conceptCode){

		Map localList=getLocalElementList(conceptCode);

		if (localList==null){
			localList=new HashMap();
		}

		// If getAssociatedSites throws, the local list alone is returned.
		try{
			Map sites = IWContext.Config.getAssociatedSites(); // <sitename, site url>
			if (sites != null) {
				Iterator it = sites.keySet().iterator();		
				String siteName = null;	
			
				while (it.hasNext()) {
					siteName = (String)it.next();
					// Entries are merged into the local map, so remote entries replace local ones
					// with the same URI, and later sites replace earlier ones. A failing site
					// contributes an empty map, so the other sites still merge.
					localList.putAll(getARemoteSiteElementList(siteName,(String)sites.get(siteName),conceptCode));
				} 
			}
		}catch(Exception e){
			e.printStackTrace();
		}

		return localList;

	}





	/**
	 * Returns a list of elements of a desired concept from a remote site.
	 * 
	 * @param sitename site name
	 * @param siteaddr site address
	 * @param conceptCode concept code
	 * @return <uri, name> map
	 */
	public static Map getARemoteSiteElementList(String sitename,String siteaddr,int conceptCode){

		Map list=new HashMap();


		try{
			//call webservice implemented in the specified site to get all elements
			URL endpoint = new URL(siteaddr);
			ListProvenanceElementsService service = new ListProvenanceElementsServiceLocator();
			// The third argument is always true here; ElementList_client takes it from its caller
			// instead.
			ProvenanceElementList result = service.getListProvenanceElements(endpoint).getProvenanceElementListByConceptCode(sitename, conceptCode,true);
			// Any status other than NORMAL, or any exception, yields an empty map. This method
			// never returns null.
			if(result.getStatusCode() == StatusMessages.NORMAL){
				int length = result.getElements().length;
				for(int i=0; i<length; i++){
					ProvenanceElementItem eitem = result.getElement(i);
					list.put(eitem.getURI(),eitem.getName());
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}

		return list;
	}






	/**
	 * Returns a local list of elements.
	 * 
	 * @return <uri, url> map
	 */
	public static Map getLocalElementListWithURIsAndURLs(){

		HashMap list=new HashMap();
		Statement stmt=null;
		String table="provenance_element";
		ResultSet rs;
		Connection conn=null;

		try {
			conn = iw.model.dbutil.DBUtils.Config.connect();
			stmt=conn.createStatement();
			// A failing query returns an empty map, never null. Rows already read stay in it.
			rs = stmt.executeQuery("select uri,url from "+table+" ORDER BY uri;");
			while(rs.next()){
				list.put(rs.getString("URI"),rs.getString("URL"));
			}
			rs.close();
			stmt.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(conn != null)
					conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}




	/**
	 * Returns a complete list of elements of MEREG.
	 * It combines elements from the local site and ones from a number of remote sites.
	 * 
	 * @return <uri, url> map
	 */
	public static Map getCompleteElementListWithURIsAndURLs(){

		Map localList=getLocalElementListWithURIsAndURLs();

		if (localList==null){
			localList=new HashMap();
		}

		
		// This is not inside a try, unlike getCompleteElementList, so an exception from
		// getAssociatedSites reaches the caller.
		Map sites = IWContext.Config.getAssociatedSites(); // <sitename, site url>
		if (sites != null) {
			Set siteset = sites.keySet();
			String siteName = null;	
			
			Iterator iter=siteset.iterator();
			while (iter.hasNext()) {
				siteName=(String)iter.next();	
				localList.putAll(getARemoteSiteElementListWithURIsAndURLs(siteName,(String)sites.get(siteName)));
			}
		}
		
		

		return localList;

	}

/**
	 * Returns a list of all elements from a remote site.
	 * 
	 * @param sitename site name
	 * @param siteaddr site address
	 * @return <uri, url> map
	 */
	public static Map getARemoteSiteElementListWithURIsAndURLs(String sitename,String siteaddr){

		Map list=new HashMap();


		try{
			//call webservice implemented in the specified site to get all elements
			URL endpoint = new URL(siteaddr);
			ListProvenanceElementsService service = new ListProvenanceElementsServiceLocator();
			// Passes true, like getARemoteSiteElementList. A non-NORMAL status or any exception
			// yields an empty map.
			ProvenanceElementListWithURIsAndURLs result = service.getListProvenanceElements(endpoint).getProvenanceElementListWithURIsAndURLs(sitename,true);
			if(result.getStatusCode() == StatusMessages.NORMAL){
				int length = result.getElements().length;
				for(int i=0; i<length; i++){
					ProvenanceElementItemWithURIAndURL eitem = result.getElement(i);
					list.put(eitem.getURI(),eitem.getURL());
				}
			}
		}catch(Exception e){
			System.out.println("ElementList.getElementListWithURIsAndURLs: failed. \n" + e.getMessage());
			e.printStackTrace();
		}

		return list;
	}




	/** Returns a html select tag, containing a list of MEREG elements.
	 * 
	 * @param conceptCode concept code
	 * @param localOnly flag to specify if the list is local or complete with remote elements
	 * @param name select tag name
	 * @param multiple allow multiple choices
	 * @param defaultsel uris to mark as selected
	 * @return html select tag
	 */
	public static String getElementHtmlSelectString(int conceptCode, boolean localOnly, String name, boolean multiple, List defaultsel){
		Map<String, String> urilists=new HashMap();
		if (localOnly){
			
			urilists=getLocalElementList(conceptCode);
			if (urilists==null){
				urilists=new HashMap();
			}
		}
		else{
			
			urilists=getCompleteElementList(conceptCode);
		}

		// Attribute values are single-quoted, which is why escapeHtml also escapes apostrophes.
		String select="<select name='"+escapeHtml(name)+"' size=6 ";
		if (multiple) {
			select+="multiple ";
		}
		select+=">\n";

		// now sort the names properly.
		// first pull out the names and sort them

        java.util.Iterator i = urilists.values().iterator();
        // Names are deduplicated and sorted case-insensitively. Each name then emits one option
        // per URI carrying it, so URIs sharing a name sit next to each other. Every entry is
        // scanned once per distinct name.
        Set s = new HashSet();

        while (i.hasNext())
            s.add(i.next());

        String[] sarr = new String[s.size()];

        sarr = (String[])s.toArray(sarr);
        Arrays.sort(sarr, new StringComparatorIgnoreCase());

		// now go through the sorted names looking for uri's

        for (int x = 0; x < sarr.length; x++) {

            Iterator ii = urilists.entrySet().iterator();
            
            while (ii.hasNext()) {

                Map.Entry mapEntry = (Map.Entry)ii.next();
                String elementName = (String)mapEntry.getValue();
                
                if (elementName.equals(sarr[x])){
                    String key = (String)mapEntry.getKey();

                    select += "<option value='"+escapeHtml(key)+"' ";
                    // defaultsel must not be null. It is matched against URIs, not names.
                    if (defaultsel.contains(key)){
                    	select+=" selected ";
                    }
                    select+=">"+escapeHtml(sarr[x])+"</option>\n";
                }
                
            }
            
        }
		
		select+="</select>\n";	
		return select;

	}

	/**
	 * Null becomes an empty string; otherwise the five HTML special characters are replaced, e.g.
	 * a<b becomes a&lt;b.
	 */
	private static String escapeHtml(String text){
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int k = 0; k < text.length(); k++) {
			char c = text.charAt(k);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
