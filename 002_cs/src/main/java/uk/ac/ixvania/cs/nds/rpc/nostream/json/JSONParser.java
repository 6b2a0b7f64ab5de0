/*
 * Parses one JSON text by recursive descent over a single string, using one moving position. parse
 * reads one value, skips any trailing white space and rejects anything left over. readValue
 * chooses a reader from the first non-blank character. Object and array readers call readValue
 * again for each element, and every reader leaves the position just past what it read. Only whole
 * numbers that fit in an int are accepted, and every error message includes the position reached
 * and the whole text.
 */
package uk.ac.ixvania.cs.nds.rpc.nostream.json;

/**
 * Reads the JSON text that the wire carries: objects, arrays, strings, integers, true, false and
 * null (read as {@link JSONObject#NULL}). Anything else, including trailing text, is rejected.
 */
public final class JSONParser {

    private final String text;
    /**
     * position is the index of the next unread character, and all the readers share it. Each call
     * to parse builds a new parser, so the position starts at 0 every time.
     */
    private int position = 0;

    private JSONParser(final String text) {
        this.text = text;
    }

    public static JSONValue parse(final String text) throws JSONException {

        final JSONParser parser = new JSONParser(text);
        final JSONValue value = parser.readValue();
        parser.skipWhitespace();
        // For example, in "{\"a\":1} x" the object ends at index 7 and white space is skipped to
        // index 8. The 'x' is still left over, so parsing fails with trailing text.
        if (parser.position != text.length()) {
            throw parser.error("trailing text");
        }
        return value;
    }

    private JSONValue readValue() throws JSONException {

        skipWhitespace();
        // An empty or all-blank text ends up here.
        if (position >= text.length()) {
            throw error("value expected");
        }
        final char c = text.charAt(position);
        switch (c) {
            case '{': return readObject();
            case '[': return readArray();
            case '"': return new JSONString(readString());
            case 't': return readWord("true", new JSONBoolean(true));
            case 'f': return readWord("false", new JSONBoolean(false));
            // null is always read as JSONObject.NULL, even where an array is expected. The typed
            // getters turn it into the right sentinel later.
            case 'n': return readWord("null", JSONObject.NULL);
            default:
                // Only a minus sign or a digit can start a number, so text starting with '+' or
                // '.' fails as an unexpected character.
                if (c == '-' || Character.isDigit(c)) {
                    return readInteger();
                }
                throw error("unexpected character");
        }
    }

    private JSONObject readObject() throws JSONException {

        final JSONObject object = new JSONObject();
        // This steps over the '{'. An empty object is only recognised right after the brace.
        position++;
        if (skipWhitespace() == '}') {
            position++;
            return object;
        }
        while (true) {
            // After a comma the next member must start with a quote. So both "{\"a\":1,}" and
            // "{a:1}" fail here with member name expected.
            if (skipWhitespace() != '"') {
                throw error("member name expected");
            }
            final String key = readString();
            expect(':');
            // If a key appears twice, the later value replaces the earlier one through put, and
            // the key keeps its first position.
            object.put(key, readValue());
            // expectOneOf reads past the separator it finds. After a comma the loop goes on to the
            // next member.
            if (expectOneOf(',', '}') == '}') {
                return object;
            }
        }
    }

    private JSONArray readArray() throws JSONException {

        final JSONArray array = new JSONArray();
        position++;
        if (skipWhitespace() == ']') {
            position++;
            return array;
        }
        while (true) {
            array.put(readValue());
            // In "[1 2]", after 1 the next non-blank character is '2', so expectOneOf fails.
            if (expectOneOf(',', ']') == ']') {
                return array;
            }
        }
    }

    private String readString() throws JSONException {

        final StringBuilder builder = new StringBuilder();
        // This steps over the opening quote, which the caller has already seen.
        position++;
        while (position < text.length()) {
            final char c = text.charAt(position++);
            if (c == '"') {
                return builder.toString();
            }
            // Raw characters below space, newline among them, are rejected inside a string and
            // must be escaped.
            if (c < ' ') {
                throw error("control character in string");
            }
            if (c != '\\') {
                builder.append(c);
                continue;
            }
            if (position >= text.length()) {
                // A backslash at the very end of the text leaves the loop, and the string is
                // reported as unterminated.
                break;
            }
            final char escaped = text.charAt(position++);
            switch (escaped) {
                case '"': case '\\': case '/': builder.append(escaped); break;
                case 'b': builder.append('\b'); break;
                case 'f': builder.append('\f'); break;
                case 'n': builder.append('\n'); break;
                case 'r': builder.append('\r'); break;
                case 't': builder.append('\t'); break;
                case 'u':
                    if (position + 4 > text.length()) {
                        throw error("short unicode escape");
                    }
                    try {
                        builder.append((char) Integer.parseInt(text.substring(position, position + 4), 16));
                    } catch (final NumberFormatException e) {
                        throw error("bad unicode escape");
                    }
                    position += 4;
                    break;
                default:
                    throw error("bad escape");
            }
        }
        throw error("unterminated string");
    }

    private JSONInteger readInteger() throws JSONException {

        // For "1.5" this reads only "1". The ".5" then fails in parse as trailing text. A lone
        // "-", or a value beyond the int range such as 2147483648, fails parseInt and is reported
        // as not an integer.
        final int start = position;
        if (text.charAt(position) == '-') {
            position++;
        }
        while (position < text.length() && Character.isDigit(text.charAt(position))) {
            position++;
        }
        try {
            return new JSONInteger(Integer.parseInt(text.substring(start, position)));
        } catch (final NumberFormatException e) {
            throw error("not an integer");
        }
    }

    private JSONValue readWord(final String word, final JSONValue value) throws JSONException {

        // "tru" fails because "true" does not start at the position. Text such as "truex" passes
        // here, and the leftover "x" fails at the next separator check or as trailing text.
        if (!text.startsWith(word, position)) {
            throw error("unexpected word");
        }
        position += word.length();
        return value;
    }

    private void expect(final char expected) throws JSONException {
        // Passing the same character twice makes expectOneOf accept only that one character.
        expectOneOf(expected, expected);
    }

    private char expectOneOf(final char first, final char second) throws JSONException {

        final char c = skipWhitespace();
        if (c != first && c != second) {
            throw error("'" + first + "' or '" + second + "' expected");
        }
        // The position moves forward only after a match, so the error message points at the
        // character that was wrong.
        position++;
        return c;
    }

    /**
     * @return the next character that is not white space, or 0 at the end of the text
     */
    private char skipWhitespace() {

        while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
            position++;
        }
        // 0 at the end of the text matches none of the characters that callers check for. A
        // missing '}' or ']' therefore fails as an expected-character error.
        return position < text.length() ? text.charAt(position) : 0;
    }

    private JSONException error(final String problem) {
        return new JSONException(problem + " at " + position + " in: " + text);
    }
}
