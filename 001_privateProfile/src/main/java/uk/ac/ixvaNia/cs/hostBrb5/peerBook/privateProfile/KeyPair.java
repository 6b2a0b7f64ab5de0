/*
 * XML Type:  keyPair
 * Namespace: http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile
 * Java type: uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair
 *
 * Automatically generated - do not modify.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile;


/**
 * An XML keyPair(@http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile).
 *
 * This is a complex type.
 */
public interface KeyPair extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once at interface initialization from the shared compiled type system, using the
     * keyPair handle. The Factory methods pass it so that each created or parsed object is a
     * keyPair, whose publicKey and privateKey children are both KeyBytes values.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(KeyPair.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s9B61DB924AC60184FFD6BF009A6CE34C").resolveHandle("keypair433ftype");
    
    /**
     * Gets the "publicKey" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes getPublicKey();
    
    /**
     * Sets the "publicKey" element
     */
    void setPublicKey(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes publicKey);
    
    /**
     * Appends and returns a new empty "publicKey" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes addNewPublicKey();
    
    /**
     * Gets the "privateKey" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes getPrivateKey();
    
    /**
     * Sets the "privateKey" element
     */
    void setPrivateKey(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes privateKey);
    
    /**
     * Appends and returns a new empty "privateKey" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes addNewPrivateKey();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty keyPair through the context type loader with default options. Neither
         * publicKey nor privateKey exists yet, so the getters return null until an addNew or set
         * call creates them.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair newInstance() {
          // The cast relies on the loader building an object of the requested keyPair type.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same creation, with the caller's XmlOptions given to the loader in place of null.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The string is the XML text of a keyPair. If a child is absent from that text, the
          // matching getter later returns null.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Parses the same text form with the caller's options applied by the loader.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the whole file. Open or read failures raise IOException, and malformed XML
          // raises XmlException.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File variant forwarding options, with the same failure kinds as the form above.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Retrieves the content at the URL before parsing, so connection problems appear as
          // IOException.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte input, so the encoding comes from the XML content rather than from the caller.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options go to the loader along with the byte stream.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Characters are already decoded, so an encoding named in the XML declaration has no
          // effect on reading.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Consumes events from a StAX reader the caller owns, which is why no IOException is
          // declared.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Binds an existing DOM node as a keyPair instead of parsing serialized text.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Node variant with caller options.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parse over the deprecated XmlBeans XMLInputStream API. Stream failures appear as that
          // API's XMLStreamException.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated stream parse forwarding options.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper around xis that validates events against keyPair as they are read,
          // instead of building a KeyPair object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same validating wrapper with caller options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * The private constructor keeps Factory a holder of static methods only, so no instance of
         * it can be created.
         */
        private Factory() { } // No instance of this class allowed
    }
}
