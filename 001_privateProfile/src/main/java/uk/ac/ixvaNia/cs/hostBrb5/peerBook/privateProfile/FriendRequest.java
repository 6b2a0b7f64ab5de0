/*
 * Binds a friend request made of three child elements: a "number", a "username" and a
 * "sharedProfileKey" of type KeyBytes. The number is exposed as BigInteger through getNumber and
 * as XmlInteger through xgetNumber, so any integer the XML holds can be read without overflow. The
 * username follows the same String and XmlString pair. The key is set whole or created empty with
 * addNewSharedProfileKey, matching the key element in FriendKeyMapping. The nested Factory creates
 * empty requests, parses them from many input sources, or wraps an XMLBeans input stream for
 * validation, always passing the resolved schema type to the context type loader.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.URL;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.w3c.dom.Node;

/**
 * An XML friendRequest(@).
 *
 * This is a complex type.
 */
public interface FriendRequest extends XmlObject
{
    /**
     * Resolved once at interface initialisation: the named type system is loaded through this
     * interface's class loader, and the handle selects the FriendRequest type within it. Every
     * Factory call below depends on this value to know what to build or bind.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(FriendRequest.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s9B61DB924AC60184FFD6BF009A6CE34C").
            resolveHandle("friendrequest9747type");
    /**
     * Gets the "number" element
     */
    BigInteger getNumber();

    /**
     * Gets (as xml) the "number" element
     */
    XmlInteger xgetNumber();

    /**
     * Sets the "number" element
     */
    void setNumber(java.math.BigInteger number);

    /**
     * Sets (as xml) the "number" element
     */
    void xsetNumber(XmlInteger number);

    /**
     * Gets the "username" element
     */
    String getUsername();

    /**
     * Gets (as xml) the "username" element
     */
    XmlString xgetUsername();

    /**
     * Sets the "username" element
     */
    void setUsername(String username);

    /**
     * Sets (as xml) the "username" element
     */
    void xsetUsername(XmlString username);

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

    public static final class Factory
    {
        /**
         * Returns an empty request with number, username and key all unset. getContextTypeLoader
         * works through the current thread's context class loader.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest newInstance() {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().newInstance(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, null);
        }

        /**
         * Same creation path, with the caller's XmlOptions in place of the null used by the
         * no-argument form.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest newInstance(XmlOptions options) {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().newInstance(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(String xmlAsString)
                throws XmlException
        {
            // Treats the string as a whole XML document and binds its root as a FriendRequest.
            // XmlException is thrown if the text is malformed or the root cannot be taken as this
            // type. A number that does not fit the schema is only reported by a later validate()
            // call.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(xmlAsString, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, null);
        }

        /**
         * Overload that forwards the caller's parse options. Passing null gives the same result as
         * the single-argument version.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(String xmlAsString, XmlOptions options)
                throws XmlException
        {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(xmlAsString, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(File file)
                throws XmlException, IOException
        {
            // Loads from a file. Open or read failures raise IOException, and unusable content
            // raises XmlException.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(file, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, null);
        }

        /**
         * File load with options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(File file, XmlOptions options)
                throws XmlException, IOException
        {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(file, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(URL u)
                throws XmlException, IOException
        {
            // Reads from the URL before any parsing, so transport errors arrive as IOException.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(u, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, null);
        }

        /**
         * URL load with options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(URL u, XmlOptions options)
                throws XmlException, IOException
        {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(u, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(InputStream is)
                throws XmlException, IOException
        {
            // Byte input read from the stream's current position. The parser determines the
            // encoding from the bytes.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(is, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, null);
        }

        /**
         * Byte-stream load with options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(InputStream is, XmlOptions options)
                throws XmlException, IOException
        {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(is, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(Reader r)
                throws XmlException, IOException
        {
            // The characters are already decoded, so any encoding named inside the document does
            // not affect how the text is read.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(r, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, null);
        }

        /**
         * Reader load with options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(Reader r, XmlOptions options)
                throws XmlException, IOException
        {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(r, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(javax.xml.stream.XMLStreamReader sr)
                throws XmlException
        {
            // Binds events taken from a StAX reader. Only XmlException is declared.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(sr, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, null);
        }

        /**
         * StAX load with options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
                throws XmlException
        {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(sr, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(Node node)
                throws XmlException
        {
            // Binds the content of an existing DOM node as a FriendRequest without a text round
            // trip.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(node, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, null);
        }

        /**
         * DOM load with options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(Node node, XmlOptions options)
                throws XmlException
        {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(node, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, options);
        }

        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // XMLBeans-specific input stream variant, which also declares that API's
            // XMLStreamException.
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, null);
        }

        /**
         * Same stream load, with the caller's options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest) XmlBeans.getContextTypeLoader().parse(xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, options);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Wraps the stream so that each event the caller pulls is checked against the
            // FriendRequest type during reading, instead of producing a bound object.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, null);
        }

        /**
         * Validating wrapper that applies caller options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest.type, options);
        }

        /**
         * The private constructor stops Factory from being instantiated, so it is used only
         * through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
