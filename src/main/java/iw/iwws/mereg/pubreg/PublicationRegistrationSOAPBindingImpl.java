/*
 * Registers publications in the IW database through three entry points that follow one pattern:
 * initialise the context and the database connection for the registrar, build a DBPublicationImpl,
 * resolve the submitter team by user name, insert, and report the outcome in a RegisterStatus
 * instead of throwing. addPublication takes every field from the Publication object and checks for
 * an existing entry before inserting. addPublicationWithDocument stores the given contents under
 * the configured documents repository and then passes the resulting repository URL to
 * addPublicationWithURL, which derives the short and full names from the file name. Exceptions
 * from the helpers, the file system and the database are caught and turned into status codes.
 */
package iw.iwws.mereg.pubreg;

import iw.iwws.elements.Publication;
import iw.iwws.mereg.util.RegistrationHelper;
import iw.iwws.messages.RegisterStatus;
import iw.iwws.messages.Status;
import iw.iwws.messages.StatusMessages;
import iw.iwws.util.ElementList;
import iw.model.IWBase;
import iw.model.IWContext;
import iw.model.IWTeam;
import iw.model.dbutil.DBUtils;
import iw.model.owl.db.impl.DBPublicationImpl;
import iw.model.util.ParameterHelper;
import iw.model.util.StringReplacer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

/**
 * SOAP Service implementation for Publication registration. 
 * 
 */
public class PublicationRegistrationSOAPBindingImpl implements iw.iwws.mereg.pubreg.PublicationRegistration, StatusMessages {

    private static final String CONCEPT = "publication ";
    
    /**
     * Adds a publication entry to the IntelliOntological Web when all the
     * information is provided as parameters of a Publication object. In the
     * absence of the required parameters a status object with an error code
     * is returned. Optional parameters do not have to be present in order for
     * a publication insertion to take place. 
     * 
     * @param publication
     * @return RegisterStatus
     */
    public RegisterStatus addPublication(Publication publication) throws RemoteException {
        // The returned status is built up step by step: validation failures copy the validator's
        // code and message, and later steps change the code only when something fails or the
        // insert succeeds.
        RegisterStatus status = new RegisterStatus();
        Status validationStatus = RegistrationHelper.validateParams(publication);
        if(validationStatus.getCode()!=NORMAL){
            status.setCode(validationStatus.getCode());
            status.setMessage(validationStatus.getMessage());
        }else{
            // Set the database connection for IW; on failure the status carries its code and message
            String registrarURI = publication.getRegistrarURI();
            // The context must be initialised before the connection; either failure skips all of
            // the building below and is copied into the returned status at the end of this branch.
            validationStatus = RegistrationHelper.initContext(registrarURI); 
            if(validationStatus.getCode()==NORMAL){
                validationStatus = RegistrationHelper.initDBConn(registrarURI);
                if(validationStatus.getCode()==NORMAL){                        
                    //set the data
                    DBPublicationImpl pubObj = new DBPublicationImpl();
                    // Optional text fields are copied only when present, so a null field is simply
                    // not set on the new object.
                    if(publication.getShortName()!=null)
                        pubObj.setShortName(publication.getShortName());
                    if(publication.getFullName()!=null)
                        pubObj.setFullName(publication.getFullName());
                    if(publication.getEnglishDescription()!=null)
                        pubObj.setEnglishDescription(publication.getEnglishDescription());
                    if(publication.getEnglishExample()!=null)
                        pubObj.setEnglishExample(publication.getEnglishExample());
                    if(publication.getUrl()!=null)
                        pubObj.setURL(publication.getUrl());
                    // Each date part falls back to today's value on its own when it is null or
                    // empty, so a given year with an empty month and day keeps that year and takes
                    // today's month and day.
                    if(publication.getYear()!=null && !publication.getYear().equals(""))
                        pubObj.setYear(publication.getYear());
                    else
                        pubObj.setYear(ParameterHelper.getCurrentYearStr());
                    if(publication.getMonth()!=null && !publication.getMonth().equals(""))
                        pubObj.setMonth(publication.getMonth());
                    else
                        pubObj.setMonth(ParameterHelper.getCurrentMonthStr());
                    if(publication.getDay()!=null && !publication.getDay().equals(""))
                        pubObj.setDay(publication.getDay());
                    else
                        pubObj.setDay(ParameterHelper.getCurrentDayStr());
                            //IW TODO: add extra attributes as needed
                    pubObj.setFirstSubmissionDate(ParameterHelper.getTimeStr(Calendar.getInstance()));
                    // Both submission times come from two separate Calendar readings taken at this
                    // moment.
                    pubObj.setLastSubmissionDate(ParameterHelper.getTimeStr(Calendar.getInstance()));
                        
                    // A failed or empty submitter lookup does not return early; changing the
                    // status code away from NORMAL is what stops the existence check and the
                    // insert below.
                    try{//using the credentials
                        IWTeam submitter = ParameterHelper.getSubmitterByName(publication.getUsername());
                            if(submitter!=null)
                            pubObj.setSubmitter(submitter);
                        else{ //exception: user info is incorrect or inexistent
                            status.setCode(INVALID_SUBMITTER_TEAM);
                            status.setMessage(INVALID_SUBMITTER_TEAM_MESSAGE);
                        }
                    }catch(Exception  e){
                        e.printStackTrace();
                        status.setCode(AUX_ERROR);
                        status.setMessage(e.getMessage());
                    }
                        
                    // check that the object doesn't exist
                    pubObj.setURI(IWBase.getURI(14, pubObj.getShortName()));
                    // The URI is set before the existence test so that an ALREADY_EXISTS status
                    // can report it; the lookup and the URI both use type code 14 and the short
                    // name, so two publications with the same short name collide.
                    if(status.getCode()==NORMAL && IWBase.exists(14, pubObj.getShortName())){
                        status.setCode(ALREADY_EXISTS);
                        status.setMessage("Publication " + pubObj.getShortName() + " already exists.");
                        status.setURI(pubObj.getURI());
                    }else if(status.getCode()==NORMAL){//if the object doesn't exist: create it and add it to the database
                        try{
                            // On success the status carries the new entry's URI; any exception
                            // sets AUX_ERROR with the exception text appended, and SQL errors are
                            // printed through DBUtils instead of as a stack trace.
                            pubObj.insertPublication();
                            status.setCode(NORMAL);
                            status.setMessage("Entry for publication " + pubObj.getShortName() + " added.");
                            status.setURI(pubObj.getURI());
                        }catch(Exception e){
                            status.setCode(AUX_ERROR);
                            status.setMessage("Error adding publication " + pubObj.getShortName() + ". " + e.getMessage());
                            if (e instanceof SQLException) {
                                DBUtils.showException((SQLException)e);
                            }else{
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // Reached for both context and connection failures; a NORMAL validationStatus leaves
            // whatever the submitter, existence and insert steps set.
            if(validationStatus.getCode()!=NORMAL){
                status.setCode(validationStatus.getCode());
                status.setMessage(validationStatus.getMessage());
            }
        }
        return status;
    }

    /**
     * Adds a Publication entry to the IntelliOntological Web when all the
     * information is provided in the form of a document. In the absence of any
     * parameter, an error status is returned
     * 
     * @param registrarURL
     * @param docName
     * @param docContents
     * @param uName
     * @param uPswd
     * @return
     * @throws RemoteException
     */
    public RegisterStatus addPublicationWithDocument(java.lang.String registrarURL, java.lang.String docName, java.lang.String docContents, java.lang.String uName, java.lang.String uPswd) throws RemoteException {        
        // Unlike addPublicationWithURL, context and connection failures here are reported with
        // fixed codes and messages rather than the helper's own.
        RegisterStatus result = new RegisterStatus(); 
        // Set the connection to the database
        Status status = RegistrationHelper.initContext(registrarURL);
        String registrarURI = registrarURL; // Hack, for now registrarURL is the registrar URI
        if(status.getCode()!=NORMAL){
            result.setCode(UNABLE_TO_INITIALIZE_CONTEXT);
            result.setMessage(UNABLE_TO_INITIALIZE_CONTEXT_MESSAGE);	           
        }
        else{
            status = RegistrationHelper.initDBConn(registrarURI);
	    if(status.getCode()!=NORMAL){
               
                result.setCode(UNABLE_TO_ESTABLISH_DATABASE_CONNECTION);
                result.setMessage(UNABLE_TO_ESTABLISH_DATABASE_CONNECTION_MESSAGE);
            }	 
            else{
                // Both docName and docContents must be non-null and non-empty; registrarURL, uName
                // and uPswd are passed on unchecked to addPublicationWithURL.
                if ((docName == null) || docName.equals("") || (docContents == null) || docContents.equals("")){
                    result.setCode(MISSING_REQUIRED_PARAMETER);
                    result.setMessage(MISSING_REQUIRED_PARAMETER_MESSAGE + " Parameters docName and docContents are required.");
                }
                else{
                    // Need to save the document to the file system
                    String fileName = docName;
                    // Substitute the file separators in the name in case the name carries directory information
                    fileName = StringReplacer.replaceAll(fileName,System.getProperty("file.separator"),"_");
                    // The repository path and URI are joined to the file name by plain
                    // concatenation, so both configured values must end with a separator; on a
                    // Unix host a docName of reports/p1.pdf becomes reports_p1.pdf, written under
                    // the Unix path and published at the repository URI followed by
                    // reports_p1.pdf.
                    String baseRepositoryUnix = IWContext.Config.DOCUMENTS_REPOSITORY_UNIX_PATH;
                    String baseRepositoryURI = IWContext.Config.DOCUMENTS_REPOSITORY_URI;
                    String documentName = baseRepositoryUnix +  fileName;
                    String documentURL = baseRepositoryURI +  fileName;
                    File document = new File(documentName);
                    Stack subdirectories = new Stack();
                    // A new file goes straight to writing and registration; an existing file is
                    // overwritten only when no registered element already points at its URL.
                    if (!document.exists()){ // No name clashes                  
                        // Create the full path for the document
                        File parentDirectory = document.getParentFile();
                        // Because separators were replaced in the name, the only missing
                        // directories are the repository path or its ancestors; with repository
                        // /data/iw/docs/ and only /data present, the stack gets /data/iw/docs then
                        // /data/iw, and popping creates /data/iw first, since mkdir makes one
                        // level at a time.
                        while(!parentDirectory.exists()){
                            subdirectories.push(parentDirectory.getAbsolutePath());
                            parentDirectory = parentDirectory.getParentFile();
                        }
                        // Create the directories starting from the top
                        while(!subdirectories.empty()){
                            String subdir = (String)subdirectories.pop();
                            File directory = new File(subdir);
                            directory.mkdir();
                        }
                        // Write out the contents of the file
                        try{
                            // try-with-resources closes the writer before registration starts, so
                            // the file is complete when its URL is registered.
                            try (FileWriter writer = new FileWriter(documentName)) {
                                writer.write(docContents);
                            }
                            // Now add the IW element
                            result = addPublicationWithURL(registrarURL, documentURL, uName, uPswd);
                            if(result.getCode()==NORMAL){
                                result.setMessage("IW element has been partially registered for " +
                                            docName + ".");
                            }
                        }
                        catch(IOException e){
                            e.printStackTrace();
                            // RemoteException extends IOException, so this handler would also take
                            // one thrown by addPublicationWithURL, not only a failed write.
                            result.setCode(ERROR_REGISTER_DOCUMENT);
                            result.setMessage(ERROR_REGISTER_DOCUMENT_MESSAGE + ".\n" + e.getMessage());
                        }                       
                    }
                    else{
                        // Check if the file has already been registered.
                        Map summaries = ElementList.getLocalElementListWithURIsAndURLs();
                        // The map is read as element URI to registered URL, and each entry is
                        // compared with the URL this document would be published at.
                        Iterator summaryIter = summaries.keySet().iterator();
                        URL publicationURL = null; 
                        try {
                            // A malformed repository URL is only logged here; the null value then
                            // routes to the INVALID_URL branch below.
                            publicationURL = new URL(documentURL); 
                        } 
                        catch (MalformedURLException e) {
                            System.out.println("Publication Registration: publication URL malformed.");
                        }
                        if (publicationURL != null){
                            while (summaryIter.hasNext()){
                                String publicationURI = (String)summaryIter.next();
                                String registeredPublicationURLStr = (String)summaries.get(publicationURI);
                                // Entries with no usable URL, including the literal text NULL in
                                // any letter case, are skipped.
                                if (registeredPublicationURLStr == null || registeredPublicationURLStr.equals("") ||
                                    registeredPublicationURLStr.equalsIgnoreCase("NULL")) continue;
                                URL registeredPublicationURL = null;
                                try {
                                    registeredPublicationURL = new URL(registeredPublicationURLStr); 
                                } 
                                catch (MalformedURLException e) {
                                    System.out.println("Publication Registration: publication " + publicationURI + " URL malformed: " + registeredPublicationURLStr);
                                }
                                if (registeredPublicationURL != null){
                                    // URL.equals compares protocol, host, port, file and reference
                                    // and may resolve host names; the first match stops the search
                                    // and returns the existing URI without touching the file.
                                    if (registeredPublicationURL.equals(publicationURL)){                             
                                        result.setCode(ALREADY_EXISTS);
                                        result.setMessage(ALREADY_EXISTS_MESSAGE);
                                        result.setURI(publicationURI);
                                        break;
                                    }
                                }
                            }
                            // With no match, this branch always returns from inside, either after
                            // a failed write or with the result of registration.
                            if(result.getCode()!=ALREADY_EXISTS){
                                // The file on disk is not registered: the given contents take its place
                                try (FileWriter writer = new FileWriter(documentName)) {
                                    writer.write(docContents);
                                }
                                catch(IOException e){
                                    e.printStackTrace();
                                    result.setCode(ERROR_REGISTER_DOCUMENT);
                                    result.setMessage(ERROR_REGISTER_DOCUMENT_MESSAGE + ".\n" + e.getMessage());
                                    // Returning here keeps a failed write from being followed by
                                    // registration.
                                    return result;
                                }
                                result = addPublicationWithURL(registrarURL, documentURL, uName, uPswd);
                                if(result.getCode()==NORMAL){
                                    result.setMessage("IW element has been partially registered for " +
                                                docName + ".");
                                    return result;
                                }
                                return result;   
                            }                    
                        }
                        else{
                            // publication URL is invalid
                            result.setCode(INVALID_URL);
                            result.setMessage(INVALID_URL_MESSAGE + "-" + documentURL);
                        }   
                    }   
                }
            }
        }

        // Reached for failures before the file step, for new files, for ALREADY_EXISTS and for
        // INVALID_URL.
        return result;
    }

    /**
     * Adds a Publication entry to the IntelliOntological Web when all the
     * information is provided in the form of a URL to a Publication document. In
     * the absence of any parameter, an error status is returned
     * 
     * @param registrarURL
     * @param url
     * @param username
     * @param password
     * @return
     * @throws RemoteException
     */
    public RegisterStatus addPublicationWithURL(java.lang.String registrarURL, java.lang.String url, java.lang.String username, java.lang.String password) throws RemoteException {        
        // Context and connection failures leave result untouched until the check at the end copies
        // in the helper's code and message.
        RegisterStatus result = new RegisterStatus();
        Status status = RegistrationHelper.initContext(registrarURL);//contexts initialized in iw package
        String registrarURI = registrarURL; // Hack, for now registrarURL is the registrar URI
        if (status.getCode() == NORMAL) {
            status = RegistrationHelper.initDBConn(registrarURI);
            if (status.getCode() == NORMAL) {
                // Only a null or empty url is rejected here; anything else must parse as a
                // java.net.URL, or the MalformedURLException handler reports INVALID_URL.
                if ((url == null) || url.equals("")) {
                    result.setCode(INVALID_URL);
                    result.setMessage(INVALID_URL_MESSAGE);
                } else {
                
                    try{
                        URL publicationURL = new URL(url);
                        // Only the last segment of the URL path names the publication; host and
                        // query play no part.
                        File document = new File(publicationURL.getPath());
                        String fName = document.getName();

                        //parse file name into short and full name                        
                        String[] elements = fName.split("\\.{1}?");
                        String shortName = "";
                        // An empty first part, as for a name beginning with a dot or a URL with an
                        // empty or root path, yields a NO_NAME_ short name stamped with the
                        // current time.
                        if(elements[0]!=null && !elements[0].equals("")){
                            shortName = elements[0];
                        }else{
                            shortName = "NO_NAME_" + ParameterHelper.getTimeStr(Calendar.getInstance());
                        }
                        String fullName = shortName;
                        for(int i=1;i<elements.length;i++)
                            fullName += "_" + elements[i];
                        
                        //add a new publication into the database
                        try{
                            // Unlike addPublication, no existence check is made before the insert,
                            // and every date field is set to today.
                            DBPublicationImpl pubObj = new DBPublicationImpl();
                            pubObj.setShortName(shortName);
                            pubObj.setURI(IWBase.getURI(14, shortName));
                            pubObj.setURL(url);
                            pubObj.setFullName(fullName);
//IW must modify access to date and set a default for time                            
                            pubObj.setFirstSubmissionDate(ParameterHelper.getTimeStr(Calendar.getInstance()));
                            pubObj.setLastSubmissionDate(ParameterHelper.getTimeStr(Calendar.getInstance()));
                            IWTeam submitter = ParameterHelper.getSubmitterByName(username);
                            // A missing submitter returns at once with INVALID_SUBMITTER_TEAM,
                            // before anything is inserted.
                            if(submitter==null){
                                result.setCode(INVALID_SUBMITTER_TEAM);
                                result.setMessage(INVALID_SUBMITTER_TEAM_MESSAGE);
                                return result;
                            }
                            pubObj.setSubmitter(submitter);
                            pubObj.setDay(ParameterHelper.getCurrentDayStr());
                            pubObj.setMonth(ParameterHelper.getCurrentMonthStr());
                            pubObj.setYear(ParameterHelper.getCurrentYearStr());
                            
                            // Any exception while building or inserting the entry, including one
                            // from the submitter lookup, is reported as
                            // ERROR_REGISTER_PUBLICATION.
                            pubObj.insertPublication();
                            result.setCode(NORMAL);
                            result.setMessage("An IW elemnet has been partially registered for URL " + url + ".");
                            result.setURI(pubObj.getURI());                                    
                        }catch(Exception ex){
                            ex.printStackTrace();
                            result.setCode(ERROR_REGISTER_PUBLICATION);
                            result.setMessage(ERROR_REGISTER_PUBLICATION_MESSAGE + ".\n" + ex.getMessage());
                        }
                    }catch(MalformedURLException ex){
                        ex.printStackTrace();
                        result.setCode(INVALID_URL);
                        result.setMessage(INVALID_URL_MESSAGE + ".\n" + ex.getMessage());
                    }                     
                }
            }
        }
        // status stays NORMAL on every path past the connection step, so this copies only context
        // or connection failures and never overwrites a URL or insert error.
        if (status.getCode() != NORMAL) {
            result.setCode(status.getCode());
            result.setMessage(status.getMessage());
        }
        if(result!=null)
            System.out.println("End of PublicationRegistration.addPublicationWithURL with status message=" + result.getMessage());
        return result;
    }

}
