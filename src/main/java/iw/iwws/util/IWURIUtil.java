/*
 * Resolves a document URL to a URI known to a registration server, registering the document when
 * asked. getURIFromURL chooses a path by the URL protocol. For http and https URLs it first
 * searches a URI-to-URL list fetched through ElementList_client, and registers the URL only if no
 * entry matches. File and jar URLs are never looked up; they are registered by sending a generated
 * name plus the document's full text. Each registration goes through a PublicationRegistration
 * port obtained from a service locator for the given registration URL, and failures reach callers
 * only as a null result.
 */
package iw.iwws.util;

import iw.iwws.mereg.pubreg.PublicationRegistration;
import iw.iwws.mereg.pubreg.PublicationRegistrationService;
import iw.iwws.mereg.pubreg.PublicationRegistrationServiceLocator;
import iw.iwws.messages.RegisterStatus;
import iw.iwws.messages.StatusMessages;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

/**
 * IWURIUtil is a utility class which provides utility functions to get URI for
 * a given document URL.
 */

public class IWURIUtil
{

	/**
	 * Returns null for protocols other than http, https, file and jar, for file and jar URLs when
	 * addIfNotExist is false, and when documentURL cannot be parsed, since that exception is
	 * caught below.
	 */
	public static String getURIFromURL(String IWServerURL, String URLListURL,
			String URLRegistrationURL, String documentURL, String userID,
			String userPassWord, boolean addIfNotExist)
	{
		String URI = null;

		try
		{
			URL docURL = new URL(documentURL);

			// Document URL is a http protocol
			if (docURL.getProtocol().equalsIgnoreCase("http")
					|| docURL.getProtocol().equalsIgnoreCase("https"))
			{
				URI = getURIFromHttpURL(IWServerURL, URLListURL, documentURL);
				// Registration is attempted only after the lookup fails, so an http URL that is
				// already listed is not registered again.
				if (URI == null && addIfNotExist == true)
				{
					URI = getURIAndRegisterURL(IWServerURL, URLRegistrationURL,
							documentURL, userID, userPassWord);
				}
			}
			else if (docURL.getProtocol().equalsIgnoreCase("file")
					|| docURL.getProtocol().equalsIgnoreCase("jar"))
			{
				if (addIfNotExist == true)
				{
					URI = getURIAndRegisterDocument(IWServerURL,
							URLRegistrationURL, documentURL, userID,
							userPassWord);
				}
			}

		}
		catch (Exception e)
		{
			System.out.println("Failed getting URI for URL " + documentURL);
		}
		return URI;
	}
	
    
    /* Looks up the URI registered for documentURL by comparing documentURL
     * against each registered URL. Returns null if no registered URL matches.
     */
    public static String getURIFromHttpURL(String IWServerURL,
            String URLListURL, String documentURL) {
        String URI = null;
        if (documentURL != null && !documentURL.equals("")) {
            try {
                URL docURL = new URL(documentURL);

                // The map is keyed by URI with the registered URL as value, so the loop below
                // searches the values and keeps the first matching key in the map's iteration
                // order.
                Map httpURIs = ElementList_client
                        .getElementListWithURIsAndURLs(IWServerURL, URLListURL,
                                true);

                Iterator iterator = httpURIs.keySet().iterator();
                while (iterator.hasNext()) {
                    String registeredURI = (String) iterator.next();
                    String registeredURL = (String) httpURIs.get(registeredURI);
                    // Empty entries and the literal text NULL mark URIs without a usable URL and
                    // are skipped.
                    if (registeredURL != null
                            && !registeredURL.equals("")
                            && !registeredURL.equalsIgnoreCase("NULL")) {
                        try {
                            URL tmpURL = new URL(registeredURL);
                            // Matching uses URL.equals on parsed URLs rather than string equality,
                            // so a difference only in host-name letter case still matches.
                            if (tmpURL.equals(docURL)) {
                                URI = registeredURI;
                                break;
                            }
                        } catch (MalformedURLException e) {
                            // malformed registered URLs are skipped
                        }
                    }
                }

            } catch (MalformedURLException e) {
                System.out.println("IWURIUtil: Malformed URL " + documentURL
                        + ".\n" + e.getMessage());
                e.printStackTrace();

            }
        }
        return URI;
    }
    
	private static String getURIAndRegisterURL(String IWServerURL,
            String registrationURL, String documentURL, String userID,
            String userPassWord)
	{
	    String URI = null;
	    RegisterStatus registerStatus = null;
	    
		if (documentURL != null && !documentURL.equals(""))
		{
			try
			{
				URL pubURL = new URL(documentURL);

				URL aURL = new URL(registrationURL);

				PublicationRegistrationService registrationService = new PublicationRegistrationServiceLocator();
				PublicationRegistration pubReg = registrationService
						.getPublicationRegistration(aURL);

				registerStatus = pubReg.addPublicationWithURL(IWServerURL,
						documentURL, userID, userPassWord);

 				// Any code other than NORMAL leaves URI null, so the status message below is not
 				// printed.
 				if (registerStatus.getCode() == StatusMessages.NORMAL)
				{
					String retURI = registerStatus.getURI();
					// Building a URL from the returned URI throws when it is null or not
					// URL-shaped, which skips the assignment and jumps to the catch, so only
					// well-formed URIs are returned.
					URL uriURL = new URL(retURI);
					URI = retURI;
				}

			}
			catch (Exception e)
			{
				System.out
						.println("IWURIUtil.getURIAndRegisterURL: operation failed for url "
								+ documentURL + ". \n" + e.getMessage());
				e.printStackTrace();
			}
		}
		// The follow-up instructions are printed only when a URI was actually obtained.
		if (URI != null && registerStatus != null)
		{
			System.out.println(registerStatus.getMessage());
			System.out.println("Please log into " + IWServerURL
					+ " to finish the registration.");
		}
		return URI;
	}

	public static String getURIAndRegisterDocument(String IWServerURL,
			String registrationURL, String documentURL, String userID,
			String userPassWord)
	{
		String URI = null;
		RegisterStatus registerStatus = null;
		// Both values are computed before any service call. If either is null, for example for a
		// non-file, non-jar URL or an unreadable document, nothing is sent and null is returned.
		String registerDocumentName = getRegisterDocumentName(documentURL);
		String registerDocumentContents = getRegisterDocumentContents(documentURL);
		if (registerDocumentName == null || registerDocumentContents == null)
		{
			return URI;
		}
		try
		{

			URL aURL = new URL(registrationURL);
			
			PublicationRegistrationService registrationService = new PublicationRegistrationServiceLocator();
			PublicationRegistration pubReg = registrationService
					.getPublicationRegistration(aURL);

			registerStatus = pubReg.addPublicationWithDocument(IWServerURL,
					registerDocumentName, registerDocumentContents,
					userID, userPassWord);
			
			if (registerStatus.getCode() == StatusMessages.NORMAL) //registered successfully
			{
				String retURI = registerStatus.getURI();
				URL uriURL = new URL(retURI);
				URI = retURI;
				// The login reminder is printed only when the server sent a non-empty message.
				if (URI != null && !registerStatus.getMessage().equals(""))
				    {
				        System.out.println(registerStatus.getMessage());
				        System.out.println("Please log into " + IWServerURL
				                + " to finish the registration.");
				    }
			}
			else if (registerStatus.getCode() == StatusMessages.ALREADY_EXISTS)
			{
			    String retURI = registerStatus.getURI();
                URL uriURL = new URL(retURI);
                URI = retURI;
			}
			else //others
			{
			    System.out.println("IWURIUtil.getURIAndRegisterDocument: Can not get URI for " +
			            documentURL + ". The reason is " + registerStatus.getMessage());
			}

		}
		catch (Exception e)
		{
			System.out.println("IWURIUtil.getURIAndRegisterDocument: operation failed for url "
							+ documentURL + ". \n" + e.getMessage());
			e.printStackTrace();
		}

		return URI;
	}

	/**
	 * Builds the name from the local host name, with its dot-separated segments reversed and
	 * joined by underscores, then a hyphen and the URL path. For example, host alpha.beta.gamma
	 * and path /docs/a.xml give gamma_beta_alpha-/docs/a.xml.
	 */
	private static String getRegisterDocumentName(String pubURL)
	{
		String documentID = null;
        StringBuffer buffer = new StringBuffer();
		if (pubURL != null && !pubURL.equals(""))
		{
			try
			{
				URL registerURL = new URL(pubURL);
				if (!registerURL.getProtocol().equalsIgnoreCase("file") &&
						!registerURL.getProtocol().equalsIgnoreCase("jar"))
				{
					System.out.println("IWURIHelper.getRegisterDocumentID: *file* "
									+ "or *jar* protocol is required for url: "
									+ pubURL);
					return null;
				}
				else
				{
				    // Local host name segments in reverse order, joined by underscores
				    String hostName = InetAddress.getLocalHost().getHostName();
				    // The reluctant {1}? quantifier still matches exactly one character, so this
				    // splits on every dot; a host name with no dots stays a single segment.
				    String[] hostSegs = hostName.split("\\.{1}?");
		            for (int i = hostSegs.length - 1; i >= 0; i--)
		            {
		                if (buffer.length() == 0)
		                    buffer.append(hostSegs[i]);
		                else
		                    buffer.append("_" + hostSegs[i]);
		            }
		            // For a jar URL the path includes the inner URL and entry, such as
		            // file:/lib/x.jar!/a.xml, so both become part of the name.
		            String path = registerURL.getPath();
				    documentID = buffer.toString() + "-" + path;	
				}
			}
			catch (Exception e)
			{
				System.out.println("IWURIHelper.getRegisterDocumentID: "
						+ "enable to determine document ID from " + pubURL);
				return null;
			}
		}
		else
		{
			System.out.println("IWURIHelper.getRegisterDocumentID: "
					+ "document url null or empty: " + pubURL);
			return null;
		}
		return documentID;
	}
	
	/**
	 * Reads the whole resource as text in the platform default charset, one character at a time.
	 * An empty resource yields an empty string rather than null, so registration still proceeds.
	 */
	private static String getRegisterDocumentContents(String pubURL)
	{
		String documentContents = null;
		StringBuffer buffer = new StringBuffer();
		int data;
		// The try-with-resources block closes the reader and its underlying stream on both normal
		// and exceptional exit.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new URL(pubURL).openStream())))
		{
			while ((data = br.read()) != -1)
			{
				buffer.append(Character.toString((char)data));
			}
			documentContents = buffer.toString();
		}
		catch (Exception e)
		{
			System.out.println("IWURIHelp.getRegisterDocumentContents: "
					+ "fail to get document contents for " + pubURL +
					". \n" + e.getMessage());
			e.printStackTrace();
			// This null is also returned when pubURL is null and cannot be parsed. It makes
			// getURIAndRegisterDocument stop before contacting the server.
			return null;
		}
		return documentContents;
	}

}
