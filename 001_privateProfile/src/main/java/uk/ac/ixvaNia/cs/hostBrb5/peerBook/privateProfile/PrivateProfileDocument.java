/*
 * Declares the typed view of an XML document whose root is one privateProfile element, with
 * accessors for that element and a nested Factory for creating and reading such documents. Every
 * Factory method passes its input to the context type loader along with the single static type
 * handle, then casts the result to this interface, so all creation and parsing goes through the
 * same schema type. Passing null options selects the loader's defaults, and each overload with an
 * XmlOptions parameter forwards it unchanged.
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
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * A document containing one privateProfile element.
 *
 * This is a complex type.
 */
public interface PrivateProfileDocument extends XmlObject {
    /**
     * Resolved once, when the interface is first initialized. The schema type system is loaded
     * through the class loader that loaded this interface, and the document type is then looked up
     * by its handle name. Every Factory method reads this field, so they all share the one
     * resolved type.
     */
    final static SchemaType type = (SchemaType) XmlBeans
            .typeSystemForClassLoader(PrivateProfileDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s9B61DB924AC60184FFD6BF009A6CE34C")
            .resolveHandle("privateprofile8590doctype");

    /**
     * Gets the "privateProfile" element
     */
    PrivateProfile getPrivateProfile();

    /**
     * Sets the "privateProfile" element
     */
    void setPrivateProfile(PrivateProfile privateProfile);

    /**
     * Appends and returns a new empty "privateProfile" element
     */
    PrivateProfile addNewPrivateProfile();

    // A factory class with static methods for creating instances
    // of this type.
    final class Factory {
        /**
         * Creates an empty document of this type. The root privateProfile element does not exist
         * until setPrivateProfile or addNewPrivateProfile is called.
         */
        public static PrivateProfileDocument newInstance() {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().newInstance(PrivateProfileDocument.type, null);
        }

        public static PrivateProfileDocument newInstance(XmlOptions options) {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().newInstance(PrivateProfileDocument.type, options);
        }

        /**
         * Parses XML text against this document type. Malformed text, or a root element that does
         * not fit the type, raises XmlException instead of returning a document.
         */
        public static PrivateProfileDocument parse(String xmlAsString) throws XmlException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, PrivateProfileDocument.type, null);
        }

        public static PrivateProfileDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, PrivateProfileDocument.type, options);
        }

        /**
         * The File, URL, InputStream and Reader overloads work the same way but read from an
         * outside source, so read failures surface as IOException alongside XmlException.
         */
        public static PrivateProfileDocument parse(File file) throws XmlException, IOException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(file, PrivateProfileDocument.type, null);
        }

        public static PrivateProfileDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(file, PrivateProfileDocument.type, options);
        }

        public static PrivateProfileDocument parse(URL u) throws XmlException, IOException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(u, PrivateProfileDocument.type, null);
        }

        public static PrivateProfileDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(u, PrivateProfileDocument.type, options);
        }

        public static PrivateProfileDocument parse(InputStream is) throws XmlException, IOException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(is, PrivateProfileDocument.type, null);
        }

        public static PrivateProfileDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(is, PrivateProfileDocument.type, options);
        }

        public static PrivateProfileDocument parse(Reader r) throws XmlException, IOException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(r, PrivateProfileDocument.type, null);
        }

        public static PrivateProfileDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(r, PrivateProfileDocument.type, options);
        }

        /**
         * The stream-reader and DOM Node overloads take input that is already opened or already
         * parsed, so they declare only XmlException.
         */
        public static PrivateProfileDocument parse(XMLStreamReader sr) throws XmlException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(sr, PrivateProfileDocument.type, null);
        }

        public static PrivateProfileDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(sr, PrivateProfileDocument.type, options);
        }

        public static PrivateProfileDocument parse(Node node) throws XmlException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(node, PrivateProfileDocument.type, null);
        }

        public static PrivateProfileDocument parse(Node node, XmlOptions options) throws XmlException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(node, PrivateProfileDocument.type, options);
        }

        /**
         * Reads from the XmlBeans XMLInputStream API, whose read errors surface as
         * XMLStreamException.
         */
        public static PrivateProfileDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(xis, PrivateProfileDocument.type, null);
        }

        public static PrivateProfileDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (PrivateProfileDocument) XmlBeans.getContextTypeLoader().parse(xis, PrivateProfileDocument.type, options);
        }

        /**
         * Does not build a document. It wraps the given stream so that events read through the
         * returned stream are validated against this document type as they pass.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PrivateProfileDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PrivateProfileDocument.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
