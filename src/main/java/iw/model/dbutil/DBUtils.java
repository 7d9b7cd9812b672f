package iw.model.dbutil;

import iw.model.IWContext;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * The node's database parameters, read from the settings keys NODETYPE.db.url, .db.user and
 * .db.password.
 */
public class DBUtils {
    public static DBUtils Config;

    private String url;
    private String user;
    private String password;

    /**
     * @return the parameters of that node type, or null when the settings name no database
     */
    public static DBUtils loadDBConfigParams(String nodeType, String registrarURI) {
        java.util.Properties settings = IWContext.loadSettings();
        if (settings.getProperty(nodeType + ".db.url") == null) {
            return null;
        }
        DBUtils params = new DBUtils();
        params.url = settings.getProperty(nodeType + ".db.url");
        params.user = settings.getProperty(nodeType + ".db.user");
        params.password = settings.getProperty(nodeType + ".db.password");
        return params;
    }

    /**
     * @return a new connection, which the caller closes
     */
    public Connection connect() throws SQLException {
        try {
            // A web app's driver is not seen by DriverManager until its class is loaded.
            Class.forName("org.mariadb.jdbc.Driver");
        } catch (ClassNotFoundException e) {
            throw new SQLException(e);
        }
        return DriverManager.getConnection(url, user, password);
    }

    /**
     * Has no effect: in a web app and off it, connect() takes a new connection from DriverManager.
     */
    public void setWebApp(boolean webApp) {
    }

    /**
     * Prints the SQL state, code and message of the exception and of each one chained to it.
     */
    public static void showException(SQLException e) {
        for (; e != null; e = e.getNextException()) {
            System.out.println("SQLState: " + e.getSQLState() + ", ErrorCode: " + e.getErrorCode() + ", Message: " + e.getMessage());
        }
    }
}
