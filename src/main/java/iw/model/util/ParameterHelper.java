/*
 * Gives today's year, month and day as decimal strings, formats a Calendar for the database's
 * date-time columns, and looks up a team row by name.
 */
package iw.model.util;

import iw.model.IWTeam;
import iw.model.dbutil.DBUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ParameterHelper {
    public static String getCurrentYearStr() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    public static String getCurrentMonthStr() {
        // Calendar.MONTH counts from zero, so July comes back as 6 and is returned as "7".
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public static String getCurrentDayStr() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /**
     * @return the time as the database's date-time columns take it, e.g. 2026-12-17 09:05:00
     */
    public static String getTimeStr(Calendar time) {
        // A new formatter is made on each call, so concurrent callers share no formatter state; HH
        // is the 24-hour clock, so 2 pm prints as 14.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time.getTime());
    }

    /**
     * @return the team of that name, or null when there is none
     */
    public static IWTeam getSubmitterByName(String name) throws SQLException {
        // Opens a connection for each lookup and closes it on return; an SQLException reaches the
        // caller rather than being printed here.
        try (Connection con = DBUtils.Config.connect();
             PreparedStatement stmt = con.prepareStatement("select uri, name from team where name=?")) {
            stmt.setString(1, name);
            try (ResultSet rs = stmt.executeQuery()) {
                // When several rows share the name, only the first one the query returns is used.
                if (!rs.next()) {
                    return null;
                }
                IWTeam team = new IWTeam();
                team.setURI(rs.getString("uri"));
                team.setShortName(rs.getString("name"));
                return team;
            }
        }
    }
}
