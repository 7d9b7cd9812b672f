package iw.model.util;

import java.util.Comparator;

/**
 * Orders strings alphabetically, ignoring case.
 */
public class StringComparatorIgnoreCase implements Comparator<String> {
    public int compare(String a, String b) {
        return a.compareToIgnoreCase(b);
    }
}
