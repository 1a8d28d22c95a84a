package teach.core.utils;

/**
 * Undoes backslash escapes left in texts that were escaped twice on the way from the server.
 */
public class EscapeSymbolsUtil {

    /**
     * Turns \n and \t into a line break and a tab, drops \r, and keeps the character after any
     * other backslash (\" becomes ", \/ becomes /, \\ becomes \). A lone trailing backslash stays.
     * A null text gives "".
     */
    public static String removeEscapeSymbols(String text) {
        if (text == null) return "";
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '\\' || i == text.length() - 1) {
                out.append(c);
                continue;
            }
            char next = text.charAt(++i);
            if (next == 'n') out.append('\n');
            else if (next == 't') out.append('\t');
            else if (next != 'r') out.append(next);
        }
        return out.toString();
    }
}
