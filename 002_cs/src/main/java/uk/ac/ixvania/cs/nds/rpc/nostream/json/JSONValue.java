package uk.ac.ixvania.cs.nds.rpc.nostream.json;

/**
 * A JSON value; toString gives its strict JSON text.
 */
public abstract class JSONValue {

    /**
     * @return the Java value held: a String, Integer or Boolean for the simple values, null for JSON null
     */
    public abstract Object getValue();
}
