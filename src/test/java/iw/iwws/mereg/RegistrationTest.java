/*
 * Drives node A's publication and website registration services through their client stubs. Each
 * test checks the returned status code, then reads the stored row straight from node A's database
 * and the listing from node A's ListProvenanceElements service. The codes seen here are 0 for
 * added, -5 for a duplicate, -2 for a missing field, -7 for an unknown team, -8 for an empty URL,
 * -3 for missing context settings and -99 for a database failure. Because the database is seeded
 * only once per run, every test uses short names of its own.
 */
package iw.iwws.mereg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import iw.iwws.TestNodes;
import iw.iwws.elements.Publication;
import iw.iwws.elements.Website;
import iw.iwws.mereg.listelements.ListProvenanceElementsServiceLocator;
import iw.iwws.mereg.pubreg.PublicationRegistration;
import iw.iwws.mereg.pubreg.PublicationRegistrationServiceLocator;
import iw.iwws.mereg.websitereg.WebsiteRegistration;
import iw.iwws.mereg.websitereg.WebsiteRegistrationServiceLocator;
import iw.iwws.messages.ProvenanceElementItem;
import iw.iwws.messages.ProvenanceElementList;
import iw.iwws.messages.RegisterStatus;
import iw.iwws.messages.Status;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The registration services of node A, called through the client stubs.
 */
public class RegistrationTest {
    /**
     * Stubs shared by every test, created once in start().
     */
    private static PublicationRegistration publications;
    private static WebsiteRegistration websites;

    @BeforeClass
    public static void start() throws Exception {
        // Returns at once if another class has already started the nodes.
        TestNodes.start();
        publications = new PublicationRegistrationServiceLocator().getPublicationRegistration(new URL(TestNodes.A + "PublicationRegistration"));
        websites = new WebsiteRegistrationServiceLocator().getWebsiteRegistration(new URL(TestNodes.A + "WebsiteRegistration"));
    }

    @Test
    public void addWebsite() throws Exception {
        Website website = new Website();
        website.setShortName("news");
        website.setFullName("The news");
        website.setEnglishDescription("Daily news");
        website.setEnglishExample("today's news");
        website.setUrl("http://example.org/news/");
        website.setRegistrarURI("nodeA");
        website.setUsername("testers");

        Status status = websites.addWebsite(website);
        assertEquals(0, status.getCode());
        assertEquals("Entry for website news added.", status.getMessage());
        // Concept code 19 lists websites; the key is node A's base URI followed by website/ and
        // the short name.
        assertEquals("news", listed(19).get("http://localhost:18080/iwws/registry/website/news"));
        // The submitter column holds the team's URI from the seed data, not the user name given
        // above.
        assertEquals("news|The news|Daily news|today's news|http://example.org/news/|urn:team/testers",
                row("select * from website where uri='http://localhost:18080/iwws/registry/website/news'",
                        "name", "full_name", "english_description", "english_example", "url", "submitter"));
        // Registering the same short name a second time gives -5.
        assertEquals(-5, websites.addWebsite(website).getCode());

        // A fresh short name makes the -2 come from the null URL rather than from the duplicate
        // check.
        website.setShortName("nourl");
        website.setUrl(null);
        assertEquals(-2, websites.addWebsite(website).getCode());
    }

    @Test
    public void addPublication() throws Exception {
        Publication publication = new Publication();
        publication.setShortName("handbook");
        publication.setFullName("The handbook");
        // The < and & must survive the SOAP round trip and be stored unescaped, as the row check
        // below expects.
        publication.setEnglishDescription("A <book> & more");
        publication.setEnglishExample("an example");
        publication.setUrl("http://example.org/handbook.pdf");
        publication.setYear("2020");
        publication.setMonth("7");
        publication.setDay("14");
        publication.setRegistrarURI("nodeA");
        publication.setUsername("testers");

        RegisterStatus status = publications.addPublication(publication);
        String uri = "http://localhost:18080/iwws/registry/publication/handbook";
        assertEquals(0, status.getCode());
        assertEquals(uri, status.getURI());
        assertEquals("handbook|The handbook|A <book> & more|an example|http://example.org/handbook.pdf|2020|7|14|urn:team/testers",
                row("select * from publication where uri='" + uri + "'", "name", "full_name", "english_description",
                        "english_example", "url", "year", "month", "day", "submitter"));

        status = publications.addPublication(publication);
        assertEquals(-5, status.getCode());
        // A duplicate still reports the URI of the publication that already exists.
        assertEquals(uri, status.getURI());

        // A fresh short name makes the -2 come from the null full name.
        publication.setShortName("unnamed");
        publication.setFullName(null);
        assertEquals(-2, publications.addPublication(publication).getCode());
    }

    @Test
    public void addPublicationWithURL() throws Exception {
        // The short name is taken from the URL's file name without its extension, so intro.pdf
        // becomes intro; concept code 14 lists publications.
        RegisterStatus status = publications.addPublicationWithURL("nodeA", "http://example.org/papers/intro.pdf", "testers", "");
        assertEquals(0, status.getCode());
        assertEquals("http://localhost:18080/iwws/registry/publication/intro", status.getURI());
        assertEquals("intro", listed(14).get(status.getURI()));

        assertEquals(-8, publications.addPublicationWithURL("nodeA", "", "testers", "").getCode());
    }

    @Test
    public void addPublicationWithDocument() throws Exception {
        RegisterStatus status = publications.addPublicationWithDocument("nodeA", "notes.txt", "first notes", "testers", "");
        assertEquals(0, status.getCode());
        assertEquals("first notes", new String(Files.readAllBytes(Paths.get("target/test-documents/notes.txt"))));
        assertEquals("http://localhost:18080/iwws/registry/publication/notes", status.getURI());
        assertEquals("notes", listed(14).get(status.getURI()));

        // Sending the same document again gives -5 and the first registration's URI.
        RegisterStatus again = publications.addPublicationWithDocument("nodeA", "notes.txt", "first notes", "testers", "");
        assertEquals(-5, again.getCode());
        assertEquals(status.getURI(), again.getURI());

        assertEquals(-2, publications.addPublicationWithDocument("nodeA", "empty.txt", "", "testers", "").getCode());

        // a file of that name that no publication points to takes the new contents
        Files.write(Paths.get("target/test-documents/old.txt"), "stale".getBytes());
        assertEquals(0, publications.addPublicationWithDocument("nodeA", "old.txt", "fresh", "testers", "").getCode());
        assertEquals("fresh", new String(Files.readAllBytes(Paths.get("target/test-documents/old.txt"))));
    }

    @Test
    public void refusesAnUnknownTeam() throws Exception {
        // The same short name is tried through all three calls, so a wrongly accepted registration
        // would appear in one of the listings below.
        Publication publication = publication("ghost");
        publication.setUsername("nobody");
        assertEquals(-7, publications.addPublication(publication).getCode());
        assertEquals(-7, publications.addPublicationWithURL("nodeA", "http://example.org/ghost.pdf", "nobody", "").getCode());
        assertEquals(-7, websites.addWebsite(website("ghost", "nobody")).getCode());
        // Listings are keyed by URI, so the check is made on the names.
        assertFalse(listed(14).containsValue("ghost"));
        assertFalse(listed(19).containsValue("ghost"));
    }

    @Test
    public void reportsSettingsThatFail() throws Exception {
        try {
            // Node A runs in this JVM and reads its settings anew on each call, so changing
            // iw.config takes effect at the next request; without a base URI no context loads and
            // the result is -3.
            System.setProperty("iw.config", TestNodes.settingsWith("BNODE.base.uri", null));
            assertEquals(-3, publications.addPublication(publication("nocontext")).getCode());
            assertEquals(-3, publications.addPublicationWithURL("nodeA", "http://example.org/nocontext.pdf", "testers", "").getCode());

            // Pointing the database URL at a database that does not exist makes the connection
            // fail, which is reported as -99.
            System.setProperty("iw.config", TestNodes.settingsWith("BNODE.db.url", "jdbc:mariadb://localhost:3307/iwws_missing"));
            assertEquals(-99, publications.addPublication(publication("nodb")).getCode());
            assertEquals(-99, websites.addWebsite(website("nodb", "testers")).getCode());
        } finally {
            // Restored in finally so later tests see the normal settings even when an assertion
            // fails.
            System.setProperty("iw.config", TestNodes.SETTINGS_A);
        }
    }

    /**
     * Builds a minimal publication with no URL; the full name repeats the short name.
     */
    private static Publication publication(String shortName) {
        Publication publication = new Publication();
        publication.setShortName(shortName);
        publication.setFullName(shortName);
        publication.setYear("2020");
        publication.setMonth("1");
        publication.setDay("1");
        publication.setRegistrarURI("nodeA");
        publication.setUsername("testers");
        return publication;
    }

    private static Website website(String shortName, String username) {
        Website website = new Website();
        website.setShortName(shortName);
        website.setFullName(shortName);
        website.setUrl("http://example.org/" + shortName + "/");
        website.setRegistrarURI("nodeA");
        website.setUsername(username);
        return website;
    }

    /**
     * @return the columns of the one row that the query finds in node A's database, joined by |
     */
    private static String row(String query, String... columns) throws Exception {
        // Reads node A's database directly, without going through its services.
        try (Connection con = TestNodes.connect(TestNodes.SETTINGS_A, "BNODE");
             ResultSet rs = con.createStatement().executeQuery(query)) {
            // The test fails when no row matches; only the first row is read.
            assertTrue(rs.next());
            String[] values = new String[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = rs.getString(columns[i]);
            }
            return String.join("|", values);
        }
    }

    /**
     * @return uri to name of node A's elements of that concept
     */
    private static Map<String, String> listed(int conceptCode) throws Exception {
        ProvenanceElementList list = new ListProvenanceElementsServiceLocator().getListProvenanceElements(new URL(TestNodes.A + "ListProvenanceElements"))
                .getProvenanceElementListByConceptCode("nodeA", conceptCode, false);
        Map<String, String> names = new HashMap<>();
        // A later item with the same URI replaces an earlier one in the map.
        for (ProvenanceElementItem item : list.getElements()) {
            names.put(item.getURI(), item.getName());
        }
        return names;
    }
}
