/*
 * Serves provenance element listings for a registrar. Each public call first checks the status
 * from RegistrationHelper.initContext and then from initDBConn, and reads the local database over
 * a fresh DBUtils.Config connection only when both are NORMAL. The concept-name call converts the
 * name to a code and goes through the concept-code call, which uses getElementList to pick a table
 * and read uri and name pairs. The URI/URL call reads uri and url pairs from provenance_element.
 * With withAssocNodes set, both calls also query each site from
 * IWContext.Config.getAssociatedSites() through a ListProvenanceElements stub and append any list
 * that comes back NORMAL.
 */
package iw.iwws.mereg.listelements;

import iw.iwws.mereg.util.RegistrationHelper;
import iw.iwws.messages.ProvenanceElementItem;
import iw.iwws.messages.ProvenanceElementItemWithURIAndURL;
import iw.iwws.messages.ProvenanceElementList;
import iw.iwws.messages.ProvenanceElementListWithURIsAndURLs;
import iw.iwws.messages.Status;
import iw.iwws.messages.StatusMessages;
import iw.iwws.util.ConceptHelper;
import iw.model.IWContext;
import iw.model.dbutil.DBUtils;

import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements StatusMessages so NORMAL and AUX_ERROR can be used unqualified; database failures are
 * caught and reported through the status code and text of the returned list.
 */
public class ListProvenanceElementsSOAPBindingImpl implements iw.iwws.mereg.listelements.ListProvenanceElements, StatusMessages{
    public ProvenanceElementList getProvenanceElementListByConceptName(String registrarURI, 
                                                     String concept, 
                                                     boolean withAssocNodes) 
                                                     throws java.rmi.RemoteException {
        // The code is passed on unchanged, so a code that matches no case in getElementList yields
        // a null result.
        int conceptCode= ConceptHelper.getInstance().getConceptCode( concept );
	    return this.getProvenanceElementListByConceptCode( registrarURI, conceptCode, withAssocNodes);
    }
    public ProvenanceElementList getProvenanceElementListByConceptCode(String registrarURI, 
                                                            int conceptCode, 
							                                boolean withAssocNodes) 
							                                throws java.rmi.RemoteException {
        // Built before the checks so that a failed context or connection setup returns an empty
        // list, whose status fields this method never sets.
        ProvenanceElementList list= new ProvenanceElementList(); 
        Status status= RegistrationHelper.initContext( registrarURI );
        if ( status.getCode() != NORMAL ) {
            return list;
        }
        status= RegistrationHelper.initDBConn( registrarURI );
        if ( status.getCode() != NORMAL ) {
            return list;
        }
        // Replaces the empty list, so the result is null when the code maps to no table.
        list= getElementList( conceptCode, withAssocNodes);
        return list;
    }
    /**
     * Returns null for a code with no case (0, 11, negatives, above 19). It returns a filled
     * NORMAL list on success, or an AUX_ERROR list holding the exception message when anything
     * throws.
     */
    private ProvenanceElementList getElementList( int conceptCode, boolean withAssocNodes ) {
        ProvenanceElementList list= null;
        // The empty string marks an unmatched code; the query below runs only after a case has set
        // a table.
        String table= "";
        String where= null;
        ResultSet rs= null;
		int size= 0;
		Statement javaStmt= null;
		Connection con= null;
        
	    try {
	        con= DBUtils.Config.connect();
	        javaStmt= con.createStatement();
	        // maps the concept code to its table and optional type filter
	        switch ( conceptCode ) {
	            case 1: table= "inference_engine";
	                break;
	            case 2: table= "rule"; where= "type=1 or type=2";
	                break;
	            case 3: table= "ontology"; where= "type=2";
	                break;
	            case 4: table= "organization";
	                break;
	            case 5: table= "source";
	                break;
	            case 6: table= "ontology"; where= "type=1";
                    break;
	            case 7: table= "axiom";
                    break;
	            case 8: table= "rule"; where= "type=3";
                    break;
	            case 9: table= "language";
                    break;
	            case 10: table= "rule";
                    break;
	            case 12: table= "team";
                    break;
	            case 13: table= "person";
                    break;
	            case 14: table= "publication";
                    break;
	            case 15: table= "rule"; where= "type=1";
                    break;
	            case 16: table= "rule"; where= "type=2";
                    break;
	            case 17: table= "rule"; where= "type=4";
                    break;
	            case 18: table= "agent";
                    break;
	            case 19: table= "website";
                    break;
	        }
	        if ( !table.equals( "" )) {
	            if ( where != null ) {
	                // For code 2 the query becomes select uri, name from rule where (type=1 or
	                // type=2)  ORDER BY Name; the parentheses keep the or inside one filter.
	                table+= " where ("+where+") ";
	            }
	            rs= javaStmt.executeQuery( "select uri, name from "+table+" ORDER BY Name;" );
		        // Moves to the last row to read the row count, then rewinds so the list can be
		        // sized up front. With three rows, getRow gives 3 and the loop fills indices 0 to
		        // 2; with no rows it gives 0 and the list is empty.
		        rs.last(); 
		        size= rs.getRow();
		        rs.beforeFirst();
		        list= new ProvenanceElementList( size);
		        int i= 0;
		        while( rs.next()) {
		            ProvenanceElementItem item= new ProvenanceElementItem();
		            item.setName( rs.getString( "Name"));
		            item.setURI( rs.getString( "URI"));
		            list.setElement( i, item );
		            i++;
		        }
		        rs.close(); 
		        javaStmt.close();

		        // Closes the connection before any remote calls, so it is not held while other
		        // sites answer; the finally block closes it again on every path, which covers
		        // failures before this point.
		        if ( con != null ) con.close();
		        // Get all provenance linked sites
		        if ( withAssocNodes ) {
		            if ( list == null ) {
		                list= new ProvenanceElementList();
		            }
				    // get accompaining nodes
				    Map sites= IWContext.Config.getAssociatedSites();
				    if ( sites != null ) {
				        ProvenanceElementList siteList;
				        String siteName= null;
				        String siteURL= null;
				        // Each map key is sent as the remote registrarURI and its value is parsed
				        // as the endpoint URL. A bad URL or a failed call from any one site exits
				        // the loop into the catch, which keeps the elements already gathered but
				        // marks the whole list AUX_ERROR.
				        for ( Iterator it= sites.keySet().iterator(); it.hasNext();) {
				            siteName= (String)it.next();
				            siteURL= (String)sites.get( siteName );
				            URL url= new URL( siteURL );
				            ListProvenanceElementsService service= new ListProvenanceElementsServiceLocator();
				            ListProvenanceElements remote= service.getListProvenanceElements(url);
				            // The remote node answers with its own elements only, so two nodes that
				            // name each other do not call each other without end.
				            siteList= remote.getProvenanceElementListByConceptCode( siteName, conceptCode, false);
				            // A site list with any other status is dropped without being logged.
				            if ( siteList.getStatusCode() == NORMAL ) {
				                list.addElements(siteList.getElements());
				            }
				        }
				    }
		        }
		        // The concept fields and NORMAL status are set only once local and remote
		        // gathering both finish without an exception.
		        list.setConceptCode(conceptCode);
		        list.setConcept(ConceptHelper.getInstance().getConceptString(conceptCode));
		        list.setStatusCode( NORMAL );
		        list.setStatus( "" );
	        }
	    } 
	    catch( Exception e ) {
            e.printStackTrace();
            // Covers failures that happen before the list was sized, such as a connect or query
            // error.
            if ( list == null ) {
                list= new ProvenanceElementList();
            }
            list.setStatusCode( AUX_ERROR );
            list.setStatus( e.getMessage() );
        }
	    finally {
	        try { if ( con != null ) con.close(); } catch( Exception e ) { e.printStackTrace(); }
	    }
	    return list;
    }
    /**
     * This returns all entities gathered from local repository and from associated repositories.
     */
    public ProvenanceElementListWithURIsAndURLs getProvenanceElementListWithURIsAndURLs(String registrarURI, 
                                                            boolean withAssocNodes) 
                                                            throws java.rmi.RemoteException {
        // Starts as null, so the two early returns below give null, not the empty list that the
        // concept-code call returns.
        ProvenanceElementListWithURIsAndURLs list= null; 
        Status status= RegistrationHelper.initContext( registrarURI );
        if ( status.getCode() != NORMAL ) {
            return list;
        }
        status= RegistrationHelper.initDBConn( registrarURI );
        if ( status.getCode() != NORMAL ) {
            return list;
        }
        ResultSet rs= null;
		int size= 0;
		Statement javaStmt= null;
		Connection con= null;
	    try {
	        String table= "provenance_element";
	        con= DBUtils.Config.connect();
	        javaStmt= con.createStatement();
	        // Uses the same count-then-rewind sizing as getElementList, here over uri and url
	        // ordered by uri.
	        rs= javaStmt.executeQuery( "select uri,url from "+table+" ORDER BY uri;" );
		    rs.last(); 
		    size= rs.getRow();
		    rs.beforeFirst();
		    list= new ProvenanceElementListWithURIsAndURLs( size);
		    int i= 0;
		    while( rs.next()) {
		        ProvenanceElementItemWithURIAndURL item= new ProvenanceElementItemWithURIAndURL();
		        item.setURL( rs.getString( "URL"));
		        item.setURI( rs.getString( "URI"));
		        list.setElement( i, item );
		        i++;
		    }
		    rs.close(); 
		    javaStmt.close();

		    if ( con != null ) con.close();
		    list.setStatusCode( NORMAL );
		    list.setStatus( "" );
	    } 
	    catch( Exception e ) {
            // A local failure is logged and recorded as AUX_ERROR, but the associated sites are
            // still queried afterwards.
            System.out.println( "ListProvenanceElements: failed to get list of URI/URL from local database for "+registrarURI+". \n"+e.getMessage());
            e.printStackTrace();
            if ( list == null ) {
                list= new ProvenanceElementListWithURIsAndURLs();
            }
            list.setStatusCode( AUX_ERROR );
            list.setStatus( e.getMessage() );
        }
	    finally {
	        try { if ( con != null ) con.close(); } catch( Exception e ) { e.printStackTrace(); }
	    }
        
        // Get all provenance linked sites
        if ( withAssocNodes ) {
            if ( list == null ) {
                list= new ProvenanceElementListWithURIsAndURLs();
            }
		    // get accompaining nodes
		    Map sites= IWContext.Config.getAssociatedSites();
		    if ( sites != null ) {
		        ProvenanceElementListWithURIsAndURLs siteList;
		        String siteName= null;
		        String siteURL= null;
		        for ( Iterator it= sites.keySet().iterator(); it.hasNext();) {
		            // Each site has its own try, so a site that fails is logged and skipped while
		            // the rest are still queried; the list's status reflects only the local read.
		            try {
					    siteName= (String)it.next();
					    siteURL= (String)sites.get( siteName );
					    URL url= new URL( siteURL );
				        ListProvenanceElementsService service= new ListProvenanceElementsServiceLocator();
				        ListProvenanceElements remote= service.getListProvenanceElements(url);
					    siteList= remote.getProvenanceElementListWithURIsAndURLs( siteName, false);
					    if ( siteList.getStatusCode() == NORMAL ) {
					        list.addElements(siteList.getElements());
						}
		            }
		            catch( Exception e ) {
		                System.out.println( "ListProvenanceElement: failed to get URI/URL list from "+siteName+". \n"+e.getMessage());
		                e.printStackTrace();
		            }
			    }
		    }
        }
	    return list;
    }
}
