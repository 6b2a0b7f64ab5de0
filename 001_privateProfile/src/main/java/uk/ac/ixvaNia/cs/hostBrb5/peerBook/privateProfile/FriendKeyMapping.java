/*
 * Binds one friend-key entry: a "name" string paired with a "sharedProfileKey" element of type
 * KeyBytes. The name can be read or written as a plain Java String, or through the xget/xset pair
 * as an XmlString that carries the XML value itself. The key is either replaced with
 * setSharedProfileKey, or created empty in place with addNewSharedProfileKey and then filled
 * through KeyBytes. These entries are the items FriendKeyList holds in its friendKey array. The
 * nested Factory turns the resolved schema type into new or parsed instances through the XMLBeans
 * context type loader.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.w3c.dom.Node;

/**
 * An XML friendKey(@).
 * This is a complex type.
 */
public interface FriendKeyMapping extends XmlObject {
    /**
     * Looked up in the same named type system as FriendKeyList and FriendRequest, but by its own
     * handle, so all three types depend on one set of schema resources. Initialisation fails if
     * those resources cannot be found through this interface's class loader.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(FriendKeyMapping.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s9B61DB924AC60184FFD6BF009A6CE34C").
            resolveHandle("friendkeymapping7939type");

    /**
     * Gets the "name" element
     */
    java.lang.String getName();

    /**
     * Gets (as xml) the "name" element
     */
    XmlString xgetName();

    /**
     * Sets the "name" element
     */
    void setName(java.lang.String name);

    /**
     * Sets (as xml) the "name" element
     */
    void xsetName(XmlString name);

    /**
     * Gets the "sharedProfileKey" element
     */
    KeyBytes getSharedProfileKey();

    /**
     * Sets the "sharedProfileKey" element
     */
    void setSharedProfileKey(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes sharedProfileKey);

    /**
     * Appends and returns a new empty "sharedProfileKey" element
     */
    KeyBytes addNewSharedProfileKey();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Creates a standalone empty mapping. Its name and sharedProfileKey are unset until the
         * caller sets them or calls addNewSharedProfileKey.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping newInstance() {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().newInstance(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, null);
        }

        /**
         * Passes the caller's options to the loader. Null options match the no-argument overload.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping newInstance(XmlOptions options) {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().newInstance(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the string as a complete document whose root must be bindable as a
            // FriendKeyMapping. Otherwise, or if the text is malformed, XmlException is thrown.
            // Schema rules on name and sharedProfileKey are only checked if validate() is called
            // afterwards.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(xmlAsString, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, null);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            // As the single-argument form, with parse-time options applied.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(xmlAsString, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(java.io.File file) throws XmlException, IOException {
            // Loads from a file. Failures to open or read it come back as IOException, and bad or
            // mismatched content comes back as XmlException.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(file, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, null);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
            // File load with options, for example to strip whitespace or comments while loading.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(file, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(java.net.URL u) throws XmlException, IOException {
            // Retrieves the document from the URL first, so connection problems are reported as
            // IOException before any parsing happens.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(u, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, null);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            // URL load with options passed to the parser.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(u, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(java.io.InputStream is) throws XmlException, IOException {
            // Byte input, so the parser decides the character encoding itself. Reading starts at
            // the stream's current position.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(is, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, null);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            // Byte-stream load with options.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(is, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(java.io.Reader r) throws XmlException, IOException {
            // Character input that has already been decoded, so the XML declaration's encoding has
            // no effect on how the text is read.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(r, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, null);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            // Reader load with options.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(r, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            // Builds the mapping from events supplied by a StAX reader, with XmlException as the
            // only declared failure.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(sr, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, null);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            // StAX load with options.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(sr, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(Node node) throws XmlException {
            // Binds an existing DOM node's content as a FriendKeyMapping without serialising it to
            // text first.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(node, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, null);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(Node node, XmlOptions options) throws XmlException {
            // DOM load with options.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(node, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, options);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Uses the XMLBeans-specific stream API, which adds its own XMLStreamException to the
            // declared failures.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, null);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Same load with options.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping) XmlBeans.getContextTypeLoader().parse(xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, options);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Returns a wrapper stream that checks events against the FriendKeyMapping type while
            // the caller reads them, without building a bound object.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Validating wrapper with caller options.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping.type, options);
        }

        /**
         * The private constructor means Factory only ever serves as a namespace for these static
         * methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
