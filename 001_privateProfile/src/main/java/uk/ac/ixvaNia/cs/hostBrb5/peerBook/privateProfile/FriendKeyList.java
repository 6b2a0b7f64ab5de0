/*
 * Defines the XML-bound view of a list of friend key entries. Each entry is a FriendKeyMapping
 * held in a repeated "friendKey" element. Callers can read the whole list as an array, read or
 * replace one entry by index, insert or append a fresh empty entry, or remove one. The nested
 * Factory hands the resolved schema type to the XMLBeans context type loader, which either builds
 * an empty list or binds XML from a string, file, URL, stream, reader, StAX reader, DOM node or
 * XMLBeans input stream. Entries returned by addNewFriendKey and insertNewFriendKey start empty,
 * so the caller must fill them in through FriendKeyMapping's setters.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

/**
 * An XML FriendKeyList.
 * This is a complex type.
 */
public interface FriendKeyList extends XmlObject {
    /**
     * Resolved once, when the interface is first initialised. The type system is looked up by its
     * fixed name through this interface's own class loader, and the handle then picks the
     * FriendKeyList type out of it. Every Factory method passes this value so the loader knows
     * which schema type to create or bind. If the type-system resources cannot be reached through
     * that class loader, initialising the interface fails and nothing here is usable.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(FriendKeyList.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s9B61DB924AC60184FFD6BF009A6CE34C").
            resolveHandle("friendkeylistc8f9type");

    /**
     * Gets array of all "friendKey" elements
     */
    FriendKeyMapping[] getFriendKeyArray();

    /**
     * Gets ith "friendKey" element
     */
    FriendKeyMapping getFriendKeyArray(int i);

    /**
     * Returns number of "friendKey" element
     */
    int sizeOfFriendKeyArray();

    /**
     * Sets array of all "friendKey" element
     */
    void setFriendKeyArray(FriendKeyMapping[] friendKeyArray);

    /**
     * Sets ith "friendKey" element
     */
    void setFriendKeyArray(int i, FriendKeyMapping friendKey);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "friendKey" element
     */
    FriendKeyMapping insertNewFriendKey(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "friendKey" element
     */
    FriendKeyMapping addNewFriendKey();

    /**
     * Removes the ith "friendKey" element
     */
    void removeFriendKey(int i);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Creates an empty FriendKeyList with no friendKey entries. getContextTypeLoader resolves
         * types through the current thread's context class loader, and the null options mean the
         * loader's defaults apply.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList newInstance() {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().newInstance(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, null);
        }

        /**
         * Same as the no-argument form, but the caller's XmlOptions are passed through. A null
         * argument behaves exactly like the no-argument overload.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList newInstance(XmlOptions options) {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().newInstance(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(String xmlAsString) throws XmlException {
            // Parses the whole string as an XML document and binds it to the FriendKeyList type.
            // Text that is not well-formed raises XmlException, and so does a document whose root
            // cannot be treated as this type. Parsing alone does not check the entries against the
            // schema, so callers who need that must call validate() on the result.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(xmlAsString, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, null);
        }

        /**
         * The options go to the parser unchanged, so load settings such as stripping whitespace or
         * comments take effect here. Null options give the same result as the single-argument
         * overload.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(xmlAsString, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(File file) throws XmlException, IOException {
            // Reads the file from disk. IOException covers failures to open or read it, while
            // XmlException is kept for content that is malformed or not of this type.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(file, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, null);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(File file, XmlOptions options) throws XmlException, IOException {
            // Same file load with the caller's options applied to parsing.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(file, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(URL u) throws XmlException, IOException {
            // The document is fetched from the URL before parsing, so a network or protocol
            // failure surfaces as IOException rather than XmlException.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(u, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, null);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(u, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(InputStream is) throws XmlException, IOException {
            // Reads bytes from the stream's current position and lets the parser work out the
            // character encoding from them. This differs from the Reader overload, where the
            // characters arrive already decoded.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(is, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, null);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(is, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(Reader r) throws XmlException, IOException {
            // Takes characters that are already decoded, so an encoding named in the XML
            // declaration does not change how the text is read.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(r, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, null);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(r, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(XMLStreamReader sr) throws XmlException {
            // Binds content pulled from a StAX reader. Only XmlException is declared here.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(sr, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, null);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(sr, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(Node node) throws XmlException {
            // Binds the content of an existing DOM node to the FriendKeyList type without going
            // through text.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(node, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, null);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(Node node, XmlOptions options) throws XmlException {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(node, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, options);
        }

        /**
         * Accepts the XMLBeans-specific XMLInputStream instead of a StAX reader, and also declares
         * that API's XMLStreamException for read failures.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, null);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList) XmlBeans.getContextTypeLoader().parse(xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, options);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Wraps the given stream so that events pulled through the returned stream are checked
            // against the FriendKeyList type as they are read. No bound object is built.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList.type, options);
        }

        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
