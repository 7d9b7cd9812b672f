/*
 * Drives the list-provenance-elements web service on the two test nodes through real endpoints. It
 * covers listing one concept by name and by code, a concept with no rows, merging with the
 * associated node, and the URI/URL list. All tests share one static node A stub built after
 * TestNodes starts the nodes. Two tests point a setting elsewhere through the iw.config system
 * property and restore SETTINGS_A in a finally block, so later tests see the normal settings. Two
 * helpers turn result arrays into strings, so order and content can be compared in one assertion.
 */
package iw.iwws.mereg.listelements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import iw.iwws.TestNodes;
import iw.iwws.messages.ProvenanceElementItem;
import iw.iwws.messages.ProvenanceElementItemWithURIAndURL;
import iw.iwws.messages.ProvenanceElementList;
import iw.iwws.messages.ProvenanceElementListWithURIsAndURLs;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Node A's ListProvenanceElements, with node B as its associated site, and node B's, with node A.
 */
public class ListProvenanceElementsTest {
    /**
     * Created once in start() and reused by every test, so tests must not leave the service in a
     * changed state.
     */
    private static ListProvenanceElements nodeA;

    @BeforeClass
    public static void start() throws Exception {
        // The nodes must be running before the locator stub is used.
        TestNodes.start();
        nodeA = new ListProvenanceElementsServiceLocator().getListProvenanceElements(new URL(TestNodes.A + "ListProvenanceElements"));
    }

    @Test
    public void listsAConceptByNameAndByCode() throws Exception {
        // The last argument false keeps the list to node A's own rows, while true also asks the
        // associated node, as the merge test shows.
        ProvenanceElementList byName = nodeA.getProvenanceElementListByConceptName("nodeA", "Ontology", false);
        assertEquals(0, byName.getStatusCode());
        assertEquals("ontology", byName.getConcept());
        // The name was passed as "Ontology" but comes back as "ontology", so the lookup does not
        // need the stored case.
        assertEquals(3, byName.getConceptCode());
        // ordered by name; the language axiom set (type 1) is another concept
        assertEquals("[beer urn:a/beer, Wine urn:a/Wine]", items(byName).toString());

        ProvenanceElementList byCode = nodeA.getProvenanceElementListByConceptCode("nodeA", 6, false);
        assertEquals("language axiom set", byCode.getConcept());
        assertEquals("[axioms urn:a/axioms]", items(byCode).toString());
    }

    @Test
    public void listsAConceptWithoutRows() throws Exception {
        ProvenanceElementList list = nodeA.getProvenanceElementListByConceptName("nodeA", "agent", false);
        assertEquals(0, list.getStatusCode());
        // A concept with no rows still reports success: status 0, an empty status string and an
        // empty, non-null array.
        assertEquals("", list.getStatus());
        assertEquals("agent", list.getConcept());
        assertEquals(18, list.getConceptCode());
        assertEquals(0, list.getElements().length);
    }

    /**
     * The timeout stops the test from hanging if a node never answers the merge call.
     */
    @Test(timeout = 60000)
    public void mergesTheAssociatedNodes() throws Exception {
        ProvenanceElementList list = nodeA.getProvenanceElementListByConceptCode("nodeA", 3, true);
        assertEquals(0, list.getStatusCode());
        // Local rows come first in their own order, then node B's cider, and node B's merged list
        // shows the same rule from its side.
        assertEquals("[beer urn:a/beer, Wine urn:a/Wine, cider urn:b/cider]", items(list).toString());

        ListProvenanceElements nodeB = new ListProvenanceElementsServiceLocator().getListProvenanceElements(new URL(TestNodes.B + "ListProvenanceElements"));
        list = nodeB.getProvenanceElementListByConceptCode("nodeB", 3, true);
        assertEquals("[cider urn:b/cider, beer urn:a/beer, Wine urn:a/Wine]", items(list).toString());
        // The merged URI/URL list from node B includes node A's seeded document.
        assertTrue(pairs(nodeB.getProvenanceElementListWithURIsAndURLs("nodeB", true)).contains("urn:a/seeded http://example.org/a.pdf"));
    }

    @Test
    public void anUnreachableSiteGivesAuxError() throws Exception {
        // Points the associated site at localhost port 1, where the merge call cannot connect, and
        // the test expects status -99 instead of an exception.
        System.setProperty("iw.config", TestNodes.settingsWith("BNODE.site.gone", "http://localhost:1/iwws/services/ListProvenanceElements"));
        try {
            assertEquals(-99, nodeA.getProvenanceElementListByConceptCode("nodeA", 3, true).getStatusCode());
        } finally {
            // Restores node A's settings even when the assertion fails.
            System.setProperty("iw.config", TestNodes.SETTINGS_A);
        }
    }

    @Test
    public void listsEveryUriAndUrl() throws Exception {
        ProvenanceElementListWithURIsAndURLs local = nodeA.getProvenanceElementListWithURIsAndURLs("nodeA", false);
        assertEquals(0, local.getStatusCode());
        assertTrue(pairs(local).contains("urn:a/seeded http://example.org/a.pdf"));
        // Without merging, node B's seeded pair must not appear.
        assertFalse(pairs(local).contains("urn:b/seeded http://example.org/b.pdf"));

        List<String> merged = pairs(nodeA.getProvenanceElementListWithURIsAndURLs("nodeA", true));
        // The merged list keeps every local pair and adds node B's.
        assertTrue(merged.containsAll(pairs(local)));
        assertTrue(merged.contains("urn:b/seeded http://example.org/b.pdf"));
    }

    @Test
    public void theUriAndUrlListReportsADatabaseFailure() throws Exception {
        // The database URL names a database that does not exist, so even the local list fails and
        // reports -99.
        System.setProperty("iw.config", TestNodes.settingsWith("BNODE.db.url", "jdbc:mariadb://localhost:3307/iwws_missing"));
        try {
            assertEquals(-99, nodeA.getProvenanceElementListWithURIsAndURLs("nodeA", false).getStatusCode());
        } finally {
            System.setProperty("iw.config", TestNodes.SETTINGS_A);
        }
    }

    /**
     * Returns "name uri" strings in array order, so a change in sort order changes the compared
     * text.
     */
    private static List<String> items(ProvenanceElementList list) {
        List<String> items = new ArrayList<>();
        for (ProvenanceElementItem item : list.getElements()) {
            items.add(item.getName() + " " + item.getURI());
        }
        return items;
    }

    /**
     * Returns "uri url" strings, which are checked with contains rather than by position.
     */
    private static List<String> pairs(ProvenanceElementListWithURIsAndURLs list) {
        List<String> pairs = new ArrayList<>();
        for (ProvenanceElementItemWithURIAndURL item : list.getElements()) {
            pairs.add(item.getURI() + " " + item.getURL());
        }
        return pairs;
    }
}
