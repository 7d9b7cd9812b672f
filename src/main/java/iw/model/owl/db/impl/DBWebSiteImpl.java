package iw.model.owl.db.impl;

import iw.model.IWBase;

import java.sql.SQLException;

/**
 * A website, stored as a row of the website table.
 */
public class DBWebSiteImpl extends IWBase {
    public void insertWebSite() throws SQLException {
        insert("website", "");
    }
}
