package iw.model;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The node's context, read from its settings: the registry's base URI, the documents folder with
 * its URL prefix, and the associated sites. The settings are the file named by the system
 * property iw.config, or else iw.properties on the class path; every key starts with the node
 * type (BNODE or BCORE).
 */
public class IWContext {
    public static IWContext Config;

    public String REGISTRY_BASE_URI;
    public String DOCUMENTS_REPOSITORY_UNIX_PATH;
    public String DOCUMENTS_REPOSITORY_URI;
    private Map associatedSites = new HashMap();

    /**
     * @return the context of that node type, or null when the settings have none
     */
    public static IWContext loadContext(String nodeType, String registrarURI) {
        Properties settings = loadSettings();
        if (settings.getProperty(nodeType + ".base.uri") == null) {
            return null;
        }
        IWContext context = new IWContext();
        context.REGISTRY_BASE_URI = settings.getProperty(nodeType + ".base.uri");
        context.DOCUMENTS_REPOSITORY_UNIX_PATH = settings.getProperty(nodeType + ".documents.path");
        context.DOCUMENTS_REPOSITORY_URI = settings.getProperty(nodeType + ".documents.uri");
        String site = nodeType + ".site.";
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith(site)) {
                context.associatedSites.put(key.substring(site.length()), settings.getProperty(key));
            }
        }
        return context;
    }

    /**
     * @return site name to the URL of that node's ListProvenanceElements service
     */
    public Map getAssociatedSites() {
        return associatedSites;
    }

    /**
     * Reads the settings anew, so a changed file takes effect at the next call. A file that
     * can't be read gives empty settings.
     */
    public static Properties loadSettings() {
        Properties settings = new Properties();
        String file = System.getProperty("iw.config");
        try (InputStream in = file != null ? new FileInputStream(file) : IWContext.class.getResourceAsStream("/iw.properties")) {
            settings.load(in);
        } catch (Exception e) {
            System.out.println("IWContext: unable to read the settings " + file + ". " + e.getMessage());
        }
        return settings;
    }
}
