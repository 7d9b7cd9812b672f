/*
 * Server-side handler for the addWebsite SOAP operation: it validates the incoming Website, loads
 * context and database configuration for its registrar URI, copies its fields into a DBWebSiteImpl
 * and inserts it. The three setup steps each return their Status as soon as the code is not
 * NORMAL. A later problem, such as an unknown submitter team, only marks the status, and the
 * insert then runs only if the status is still NORMAL and no entry with that short name exists.
 */
package iw.iwws.mereg.websitereg;

import iw.iwws.mereg.util.RegistrationHelper;
import iw.iwws.messages.Status;
import iw.iwws.messages.StatusMessages;
import iw.model.IWBase;
import iw.model.IWTeam;
import iw.model.dbutil.DBUtils;
import iw.model.owl.db.impl.DBWebSiteImpl;
import iw.model.util.ParameterHelper;

import java.sql.SQLException;
import java.util.Calendar;

public class WebsiteRegistrationSOAPBindingImpl implements iw.iwws.mereg.websitereg.WebsiteRegistration,StatusMessages{
    /**
     * The trailing space separates the word from the short name in the "Entry for" and "Error
     * adding" messages.
     */
    private static final String CONCEPT="website ";
     public iw.iwws.messages.Status addWebsite(iw.iwws.elements.Website website) throws java.rmi.RemoteException {
        Status status=RegistrationHelper.validateParams(website);
        if(status.getCode()!=NORMAL)
            return status;

        String registrarURI=website.getRegistrarURI();
        status=RegistrationHelper.initContext(registrarURI);
        if(status.getCode()!=NORMAL){
            return status;
        }        

        status=RegistrationHelper.initDBConn(registrarURI);
        if(status.getCode()!=NORMAL){
            return status;
        }        

        
        // Optional fields are copied only when non-null, so their setters never receive null.
        DBWebSiteImpl dws=new DBWebSiteImpl();
        if (website.getShortName()!=null)
            dws.setShortName(website.getShortName());
        if (website.getFullName()!=null)
            dws.setFullName(website.getFullName());
        if (website.getEnglishDescription()!=null)
            dws.setEnglishDescription(website.getEnglishDescription());
        if (website.getEnglishExample()!=null)
            dws.setEnglishExample(website.getEnglishExample());
        if (website.getUrl()!=null)
            dws.setURL(website.getUrl());
        
        // A new entry gets the current time as both its first and its last submission date.
        dws.setFirstSubmissionDate(ParameterHelper.getTimeStr(Calendar.getInstance()));
        dws.setLastSubmissionDate(ParameterHelper.getTimeStr(Calendar.getInstance()));

        try{        
            // A null team or an exception here does not return at once; it sets a non-NORMAL code
            // that later blocks the insert.
            IWTeam submitter=ParameterHelper.getSubmitterByName(website.getUsername());
            if(submitter!=null){
                dws.setSubmitter(submitter);
            }else{
                status.setCode(INVALID_SUBMITTER_TEAM);
                status.setMessage(INVALID_SUBMITTER_TEAM_MESSAGE);
            }
        }catch(Exception e){
            System.out.println("Error getting submitter for team");
            e.printStackTrace();
            status.setCode(AUX_ERROR);
            status.setMessage(e.getMessage());
        }
        
        // 19 is the website concept flag
        dws.setURI(IWBase.getURI(19,dws.getShortName()));

        // With a non-NORMAL status neither branch runs, so the submitter error reaches the caller
        // unchanged, although the exists check is still made.
        if(!IWBase.exists(19,dws.getShortName()) && status.getCode()==NORMAL){
            try{            
                dws.insertWebSite();
                // On success the code stays NORMAL and only the message is replaced.
                status.setMessage("Entry for "+CONCEPT + dws.getShortName()+" added.");
            }catch(Exception e){
                status.setCode(AUX_ERROR);
                status.setMessage("Error adding "+CONCEPT + dws.getShortName()+". "+e.getMessage());
                if(e instanceof SQLException)
                    DBUtils.showException((SQLException)e);
                else
                    e.printStackTrace();
            }
        }else if(status.getCode()==NORMAL){
            status.setCode(ALREADY_EXISTS);
            status.setMessage("Website " + dws.getShortName()+ " "+ALREADY_EXISTS_MESSAGE+".");
        }                
        return status;
    }

}
