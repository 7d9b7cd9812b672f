package iw.model.util;

public class StringReplacer {
    /**
     * @return the text with every occurrence of find replaced, both taken literally
     */
    public static String replaceAll(String text, String find, String replacement) {
        return text.replace(find, replacement);
    }
}
