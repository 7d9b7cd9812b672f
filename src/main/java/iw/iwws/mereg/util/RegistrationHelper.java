/*
 * Static checks and setup steps that the registration services run before touching data: parameter
 * validation that returns a Status, then loading of the IWContext and DBUtils configuration for a
 * registrar URI. Each step reports success as a Status with code NORMAL, and callers stop at the
 * first non-NORMAL result. The two init methods assign static fields, IWContext.Config and
 * DBUtils.Config, so their effect reaches the whole process and the last registrar URI loaded
 * wins.
 */
package iw.iwws.mereg.util;

import iw.iwws.elements.Publication;
import iw.iwws.elements.Website;
import iw.iwws.messages.Status;
import iw.iwws.messages.StatusMessages;
import iw.model.IWContext;
import iw.model.dbutil.DBUtils;

public class RegistrationHelper implements StatusMessages{
    /**
     * Builds a NORMAL status without reading elem, so any argument, including null, passes.
     */
    public static Status validateProvenanceElementParams(Object elem){
        Status status=new Status();
        status.setCode(NORMAL);
        status.setMessage(NORMAL_MESSAGE);
        return status;
    }
    
    
    /**
     * @param elem
     * @return
     */
    public static Status validateSourceParams(Object elem){
        // Delegates to the provenance-element check, so sources get the same outcome.
        return validateProvenanceElementParams(elem);
    }
    
    
    /**
     * Checks that all required parameters of a publication or website are set.
     * @param obj
     * @return
     */
    public static Status validateParams(Object obj){
        boolean isPublication=false;
        boolean isWebsite=false;
        Status status=new Status();
        status.setCode(NORMAL);
        status.setMessage(NORMAL_MESSAGE);
        // The two instanceof flags are set independently; an object that is neither a Publication
        // nor a Website, null included, keeps the NORMAL status.
        if(obj instanceof Publication){
            isPublication=true;
        }
        if(obj instanceof Website){
            isWebsite=true;
        }
        
        
        if(isPublication){
            Publication p=(Publication) obj;
            // A field counts as missing when it is null or the empty string, so whitespace-only
            // values pass; any one missing field sets MISSING_REQUIRED_PARAMETER, and the message
            // does not say which field.
            if(p.getShortName()==null || p.getShortName().equals("") ||
               p.getFullName()==null || p.getFullName().equals("") ||
               p.getRegistrarURI()==null || p.getRegistrarURI().equals("") || 
               p.getUsername()==null || p.getUsername().equals("") ||
               p.getYear()==null || p.getYear().equals("") ||
               p.getMonth()==null || p.getMonth().equals("") ||
               p.getDay()==null || p.getDay().equals("")){
                status.setCode(MISSING_REQUIRED_PARAMETER);
                status.setMessage(MISSING_REQUIRED_PARAMETER_MESSAGE);
            }            
        }
        if(isWebsite){
            Website w=(Website)obj;
            // Websites require url instead of the year, month and day that publications require.
            if(w.getShortName()==null || w.getShortName().equals("") ||
               w.getFullName()==null || w.getFullName().equals("") ||
               w.getRegistrarURI()==null || w.getRegistrarURI().equals("") ||
               w.getUsername()==null || w.getUsername().equals("") ||
               w.getUrl()==null || w.getUrl().equals("")
               ){
                status.setCode(MISSING_REQUIRED_PARAMETER);
                status.setMessage(MISSING_REQUIRED_PARAMETER_MESSAGE);
            }                        
        }
        return status;
    }
    
    /**
     * @param registrarURI
     * @return
     */
    public static Status initContext(String registrarURI){
        Status status=new Status();
        status.setCode(NORMAL);
        status.setMessage(NORMAL_MESSAGE);
        
        // BNODE configuration is tried first and BCORE second; the assignment replaces any context
        // loaded by an earlier call.
        IWContext.Config=IWContext.loadContext("BNODE",registrarURI);
        if(IWContext.Config==null){
            // fallback on BCORE
            IWContext.Config=IWContext.loadContext("BCORE",registrarURI);
        }
        if(IWContext.Config==null){
            status.setCode(UNABLE_TO_INITIALIZE_CONTEXT);
            status.setMessage(UNABLE_TO_INITIALIZE_CONTEXT_MESSAGE);
            // If context not loaded, can't proceed.
            System.out.println("Remote publication registration: Unable to initialize context");
        }
        return status;
    }
    
    
    public static Status initDBConn(String registrarURI){
        Status status=new Status();
        status.setCode(NORMAL);
        status.setMessage(NORMAL_MESSAGE);
        
        // Establish database connection
        DBUtils.Config=DBUtils.loadDBConfigParams("BNODE",registrarURI);
        // Same BNODE-then-BCORE order as initContext, applied to the database settings.
        if(DBUtils.Config==null){
            // Try BCORE as a last resort
            DBUtils.Config=DBUtils.loadDBConfigParams("BCORE",registrarURI);
        }   
        if(DBUtils.Config==null){
            status.setCode(UNABLE_TO_ESTABLISH_DATABASE_CONNECTION);
            status.setMessage(UNABLE_TO_ESTABLISH_DATABASE_CONNECTION_MESSAGE);            
            // Returning here keeps setWebApp from being called on a null config.
            return status;
        }
        // Running this off web app, so set this to false
        DBUtils.Config.setWebApp(false);
        return status;
    }
    
    
}
