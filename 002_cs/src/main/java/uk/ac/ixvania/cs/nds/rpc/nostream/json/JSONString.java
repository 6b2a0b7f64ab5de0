/*
 * Holds a Java string as a JSON string value, whose toString gives the quoted JSON text with each
 * character escaped as JSON requires.
 */
package uk.ac.ixvania.cs.nds.rpc.nostream.json;

public class JSONString extends JSONValue {

    private final String value;

    public JSONString(final String value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {

        final StringBuilder builder = new StringBuilder("\"");
        for (final char c : value.toCharArray()) {
            switch (c) {
                case '"': builder.append("\\\""); break;
                case '\\': builder.append("\\\\"); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '\t': builder.append("\\t"); break;
                default:
                    if (c < ' ') {
                        builder.append(String.format("\\u%04x", (int) c));
                    } else {
                        builder.append(c);
                    }
            }
        }
        return builder.append('"').toString();
    }
}
