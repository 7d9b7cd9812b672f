package iw.model.owl.db.impl;

import iw.model.IWBase;

import java.sql.SQLException;

/**
 * A publication, with its year, month and day, stored as a row of the publication table.
 */
public class DBPublicationImpl extends IWBase {
    private String year;
    private String month;
    private String day;

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void insertPublication() throws SQLException {
        insert("publication", ", year, month, day", year, month, day);
    }
}
