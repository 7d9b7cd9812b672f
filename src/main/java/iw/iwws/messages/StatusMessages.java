/*
 * Shared status codes and their texts. Zero means success, and each failure is a distinct negative
 * number paired with a _MESSAGE string, so a Status can be filled from a matching pair. The remote
 * list callers in ElementList compare a result's status code with NORMAL and treat any other code
 * as a failure.
 */
package iw.iwws.messages;

public interface StatusMessages {
    public final static int NORMAL = 0;
    public final static String NORMAL_MESSAGE = "";

    public final static int INVALID_OBJECT_TYPE = -1;
    public final static String INVALID_OBJECT_TYPE_MESSAGE = "Invalid object type";

    // parameters
    public final static int MISSING_REQUIRED_PARAMETER = -2;
    public final static String MISSING_REQUIRED_PARAMETER_MESSAGE = "Missing required parameter";

    public final static int UNABLE_TO_INITIALIZE_CONTEXT = -3;
    public final static String UNABLE_TO_INITIALIZE_CONTEXT_MESSAGE = "Unable to initialize context";

    public final static int UNABLE_TO_ESTABLISH_DATABASE_CONNECTION = -4;
    public final static String UNABLE_TO_ESTABLISH_DATABASE_CONNECTION_MESSAGE = "Unable to establish database connection";
	
    public final static int ALREADY_EXISTS = -5;
    /**
     * These two texts are lowercase phrases with no subject, unlike the others.
     */
    public final static String ALREADY_EXISTS_MESSAGE = "already exists";
	
    public final static int DOES_NOT_EXIST = -6;
    public final static String DOES_NOT_EXIST_MESSAGE = "does not exist";		
    
    public final static int INVALID_SUBMITTER_TEAM = -7;
    public final static String INVALID_SUBMITTER_TEAM_MESSAGE = "Invalid username as submitter team";
    
    public final static int INVALID_URL = -8;
    public final static String INVALID_URL_MESSAGE = "Invalid URL";
    
    public final static int ERROR_REGISTER_DOCUMENT = -9;
    public final static String ERROR_REGISTER_DOCUMENT_MESSAGE = "Error register document";
    
    public final static int ERROR_REGISTER_PUBLICATION = -10;
    public final static String ERROR_REGISTER_PUBLICATION_MESSAGE = "Error register publication";

    /**
     * AUX_ERROR has no paired message constant.
     */
    public final static int AUX_ERROR = -99;

}
