/*
 * Checks the client helpers against node A and builds node A's registry page lists in this JVM,
 * after TestNodes starts the nodes once. getURIFromURL returns null for an unknown URL when the
 * last argument is false. When it is true, it registers the URL and returns a registry URI that
 * later lookups also return. The list clients return maps and give empty maps for an endpoint they
 * cannot reach. The page-list test starts the registration context and database connection,
 * compares the HTML select output, and counts server connections to check that a concept with no
 * rows leaves none open.
 */
package iw.iwws.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import iw.iwws.TestNodes;
import iw.iwws.mereg.util.RegistrationHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client utilities against node A, and node A's registry page lists in this JVM.
 */
public class ClientUtilitiesTest {
    /**
     * Both endpoints are node A's, so every lookup and registration here goes to one node.
     */
    private static final String LIST = TestNodes.A + "ListProvenanceElements";
    private static final String REGISTRATION = TestNodes.A + "PublicationRegistration";

    @BeforeClass
    public static void start() throws Exception {
        TestNodes.start();
    }

    @Test
    public void resolvesAnHttpURL() {
        String url = "http://example.org/papers/guide.pdf";
        // The URL is not yet registered, so a lookup without registering gives null.
        assertNull(IWURIUtil.getURIFromURL("nodeA", LIST, REGISTRATION, url, "testers", "", false));
        String uri = IWURIUtil.getURIFromURL("nodeA", LIST, REGISTRATION, url, "testers", "", true);
        // The last path segment "guide.pdf" becomes the short name "guide".
        assertEquals("http://localhost:18080/iwws/registry/publication/guide", uri);
        // After registering, a plain lookup finds the same URI.
        assertEquals(uri, IWURIUtil.getURIFromURL("nodeA", LIST, REGISTRATION, url, "testers", "", false));
    }

    @Test
    public void resolvesAFileURLByRegisteringTheDocument() throws Exception {
        File report = new File("target/test-input/report.txt");
        report.getParentFile().mkdirs();
        Files.write(report.toPath(), "the report".getBytes());
        // Relative to the checkout: the short name ends at the first dot of the registered path.
        String url = "file:" + report.getPath();

        String uri = IWURIUtil.getURIFromURL("nodeA", LIST, REGISTRATION, url, "testers", "", true);
        assertTrue(uri, uri.startsWith("http://localhost:18080/iwws/registry/publication/"));
        // "target/test-input/report.txt" gives "target_test-input_report": slashes become
        // underscores and the name stops at the first dot.
        assertTrue(uri, uri.endsWith("-target_test-input_report"));
        // A second call with registering on returns the first URI instead of a new one.
        assertEquals(uri, IWURIUtil.getURIFromURL("nodeA", LIST, REGISTRATION, url, "testers", "", true));

        File jar = new File("target/test-input/reports.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new JarEntry("inner.txt"));
            out.write("the inner report".getBytes());
        }
        uri = IWURIUtil.getURIFromURL("nodeA", LIST, REGISTRATION, "jar:file:" + jar.getPath() + "!/inner.txt", "testers", "", true);
        // From "file:target/test-input/reports.jar!/inner.txt", cutting at the first dot leaves
        // "file:target_test-input_reports".
        assertTrue(uri, uri.endsWith("file:target_test-input_reports"));
    }

    @Test
    public void fetchesRemoteLists() {
        Map names = ElementList_client.getElementList("nodeA", LIST, 3, false);
        // The raw map goes into a TreeMap so keys print sorted, and "urn:a/Wine" sorts before
        // "urn:a/beer" because uppercase comes first.
        assertEquals("{urn:a/Wine=Wine, urn:a/beer=beer}", new java.util.TreeMap(names).toString());
        Map urls = ElementList_client.getElementListWithURIsAndURLs("nodeA", LIST, true);
        assertEquals("http://example.org/b.pdf", urls.get("urn:b/seeded"));

        // An endpoint that cannot be reached gives an empty map, not an exception.
        assertTrue(ElementList_client.getElementList("nodeA", "http://localhost:1/iwws/services/ListProvenanceElements", 3, false).isEmpty());
        assertTrue(ElementList_client.getElementListWithURIsAndURLs("nodeA", "http://localhost:1/iwws/services/ListProvenanceElements", false).isEmpty());
    }

    @Test
    public void buildsTheRegistryPageLists() throws Exception {
        // Both calls must come before the ElementList methods used below.
        RegistrationHelper.initContext("nodeA");
        RegistrationHelper.initDBConn("nodeA");

        // The expected options run Alice, bob, carol, Tom, alphabetical ignoring case, and names
        // are HTML-escaped, so "Tom & <Jerry>" becomes "Tom &amp; &lt;Jerry&gt;".
        assertEquals("<select name='who' size=6 multiple >\n"
                + "<option value='urn:a/alice' >Alice</option>\n"
                + "<option value='urn:a/bob'  selected >bob</option>\n"
                + "<option value='urn:a/tom' >Tom &amp; &lt;Jerry&gt;</option>\n"
                + "</select>\n",
                ElementList.getElementHtmlSelectString(13, true, "who", true, Arrays.asList("urn:a/bob")));
        // With the second argument false, node B's carol appears, and the fourth argument false
        // drops "multiple".
        assertEquals("<select name='who' size=6 >\n"
                + "<option value='urn:a/alice' >Alice</option>\n"
                + "<option value='urn:a/bob' >bob</option>\n"
                + "<option value='urn:b/carol' >carol</option>\n"
                + "<option value='urn:a/tom' >Tom &amp; &lt;Jerry&gt;</option>\n"
                + "</select>\n",
                ElementList.getElementHtmlSelectString(13, false, "who", false, Arrays.asList()));

        // Counts server connections before the empty list so that a connection left open shows up
        // as a higher count afterwards.
        int connections = connections();
        // Concept 99 has no rows, so only the select tags are written, with size still 6.
        assertEquals("<select name='none' size=6 >\n</select>\n", ElementList.getElementHtmlSelectString(99, true, "none", false, Arrays.asList()));
        assertEquals(connections, connections());

        // The complete list holds both nodes' seeded documents.
        Map urls = ElementList.getCompleteElementListWithURIsAndURLs();
        assertEquals("http://example.org/a.pdf", urls.get("urn:a/seeded"));
        assertEquals("http://example.org/b.pdf", urls.get("urn:b/seeded"));
    }

    /**
     * @return the database server's open connections, this one included
     */
    private static int connections() throws Exception {
        // Uses node A's settings, BNODE section, and the count includes this connection itself.
        try (Connection con = TestNodes.connect(TestNodes.SETTINGS_A, "BNODE");
             ResultSet rs = con.createStatement().executeQuery("show global status like 'Threads_connected'")) {
            // The status query returns one row, whose second column holds the count.
            rs.next();
            return rs.getInt(2);
        }
    }
}
