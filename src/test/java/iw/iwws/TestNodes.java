package iw.iwws;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Two registry nodes for the tests, each the web app as it ships (src/main/webapp): node A in
 * this JVM with the settings of node-a.properties, and node B in a JVM of its own with
 * node-b.properties. Each names the other as its associated site. Their databases are emptied
 * and seeded once per test run.
 */
public class TestNodes {
    public static final String A = "http://localhost:18080/iwws/services/";
    public static final String B = "http://localhost:18081/iwws/services/";
    public static final String SETTINGS_A = "src/test/resources/node-a.properties";
    public static final String SETTINGS_B = "src/test/resources/node-b.properties";
    private static boolean started = false;

    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        System.setProperty("iw.config", SETTINGS_A);
        seed(SETTINGS_A, "BNODE", "insert into ontology values ('urn:a/Wine', 'Wine', 2), ('urn:a/beer', 'beer', 2), ('urn:a/axioms', 'axioms', 1)",
             "insert into person values ('urn:a/bob', 'bob'), ('urn:a/alice', 'Alice'), ('urn:a/tom', 'Tom & <Jerry>')",
             "insert into publication (uri, name, url) values ('urn:a/seeded', 'seeded', 'http://example.org/a.pdf')");
        seed(SETTINGS_B, "BCORE", "insert into ontology values ('urn:b/cider', 'cider', 2)",
             "insert into person values ('urn:b/carol', 'carol')",
             "insert into publication (uri, name, url) values ('urn:b/seeded', 'seeded', 'http://example.org/b.pdf')");
        deleteAll(new File("target/test-documents"));

        ProcessBuilder nodeB = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Diw.config=" + SETTINGS_B, "-cp", System.getProperty("java.class.path"), TestNodes.class.getName(), "18081");
        nodeB.redirectErrorStream(true).redirectOutput(new File("target/node-b.log"));
        Process process = nodeB.start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        serve(18080);
        for (int i = 0; i < 120 && !answers(B + "ListProvenanceElements"); i++) {
            Thread.sleep(500);
        }
        started = true;
    }

    /**
     * Serves the web app on that port; node B's JVM starts here.
     */
    public static void main(String[] args) throws Exception {
        serve(Integer.parseInt(args[0])).join();
    }

    private static Server serve(int port) throws Exception {
        Server server = new Server(port);
        WebAppContext context = new WebAppContext("src/main/webapp", "/iwws");
        context.setParentLoaderPriority(true);
        server.setHandler(context);
        server.start();
        return server;
    }

    private static boolean answers(String url) {
        try {
            return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Empties the node's tables and adds the team "testers" and the given rows.
     */
    private static void seed(String settingsFile, String nodeType, String... inserts) throws Exception {
        try (Connection con = connect(settingsFile, nodeType); Statement stmt = con.createStatement()) {
            for (String table : new String[] {"team", "ontology", "person", "publication", "website"}) {
                stmt.executeUpdate("delete from " + table);
            }
            stmt.executeUpdate("insert into team values ('urn:team/testers', 'testers')");
            for (String insert : inserts) {
                stmt.executeUpdate(insert);
            }
        }
    }

    public static Connection connect(String settingsFile, String nodeType) throws Exception {
        Properties settings = load(settingsFile);
        return DriverManager.getConnection(settings.getProperty(nodeType + ".db.url"),
                settings.getProperty(nodeType + ".db.user"), settings.getProperty(nodeType + ".db.password"));
    }

    private static Properties load(String settingsFile) throws Exception {
        Properties settings = new Properties();
        try (FileInputStream in = new FileInputStream(settingsFile)) {
            settings.load(in);
        }
        return settings;
    }

    /**
     * Writes node A's settings with that key set to the value, or without it when the value is
     * null, into a new file, and returns its path.
     */
    public static String settingsWith(String key, String value) throws Exception {
        Properties settings = load(SETTINGS_A);
        if (value == null) {
            settings.remove(key);
        } else {
            settings.setProperty(key, value);
        }
        File file = File.createTempFile("node-a", ".properties", new File("target"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            settings.store(out, null);
        }
        return file.getPath();
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
