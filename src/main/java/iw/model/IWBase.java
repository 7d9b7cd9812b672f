package iw.model;

import iw.iwws.util.ConceptHelper;
import iw.model.dbutil.DBUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * An element of the registry: its URI, names, descriptions, URL, submitter and submission dates.
 * A concept's elements are the rows of the table named after the concept.
 */
public class IWBase {
    protected String URI;
    protected String shortName;
    protected String fullName;
    protected String englishDescription;
    protected String englishExample;
    protected String URL;
    protected String firstSubmissionDate;
    protected String lastSubmissionDate;
    protected IWTeam submitter;

    private static String getTable(int conceptCode) {
        return ConceptHelper.getInstance().getConceptString(conceptCode).replace(' ', '_');
    }

    /**
     * @return the URI of the element, for example BASE/publication/intro for concept 14
     */
    public static String getURI(int conceptCode, String shortName) {
        return IWContext.Config.REGISTRY_BASE_URI + getTable(conceptCode) + "/" + shortName;
    }

    /**
     * @return whether the concept's table holds an element of that short name; false when the
     *         database can't be read
     */
    public static boolean exists(int conceptCode, String shortName) {
        try (Connection con = DBUtils.Config.connect();
             PreparedStatement stmt = con.prepareStatement("select uri from " + getTable(conceptCode) + " where name=?")) {
            stmt.setString(1, shortName);
            try (ResultSet rs = stmt.executeQuery()) {
                return rs.next();
            }
        } catch (SQLException e) {
            DBUtils.showException(e);
            return false;
        }
    }

    /**
     * Inserts the element as one row of the table, with the given columns and values after the
     * common ones.
     */
    protected void insert(String table, String columns, String... values) throws SQLException {
        String sql = "insert into " + table + " (uri, name, full_name, english_description, english_example, url,"
                + " submitter, first_submission_date, last_submission_date" + columns
                + ") values (?, ?, ?, ?, ?, ?, ?, ?, ?" + ", ?".repeat(values.length) + ")";
        try (Connection con = DBUtils.Config.connect(); PreparedStatement stmt = con.prepareStatement(sql)) {
            String[] common = {URI, shortName, fullName, englishDescription, englishExample, URL,
                    submitter == null ? null : submitter.getURI(), firstSubmissionDate, lastSubmissionDate};
            for (int i = 0; i < common.length; i++) {
                stmt.setString(i + 1, common[i]);
            }
            for (int i = 0; i < values.length; i++) {
                stmt.setString(common.length + i + 1, values[i]);
            }
            stmt.executeUpdate();
        }
    }

    public String getURI() {
        return URI;
    }

    public void setURI(String URI) {
        this.URI = URI;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setEnglishDescription(String englishDescription) {
        this.englishDescription = englishDescription;
    }

    public void setEnglishExample(String englishExample) {
        this.englishExample = englishExample;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public void setSubmitter(IWTeam submitter) {
        this.submitter = submitter;
    }

    public void setFirstSubmissionDate(String firstSubmissionDate) {
        this.firstSubmissionDate = firstSubmissionDate;
    }

    public void setLastSubmissionDate(String lastSubmissionDate) {
        this.lastSubmissionDate = lastSubmissionDate;
    }
}
