/*
 * XML Type:  keyBytes
 * Namespace: http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile
 * Java type: uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes
 *
 * Automatically generated - do not modify.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile;


/**
 * An XML keyBytes(@http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile).
 *
 * This is an atomic type that is a restriction of uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes.
 */
public interface KeyBytes extends org.apache.xmlbeans.XmlBase64Binary
{
    /**
     * Resolved once when KeyBytes is initialized, from the same compiled type system name that
     * FriendRequestList and KeyPair use but with the keyBytes handle. Every Factory method passes
     * it, so new and parsed values are typed as keyBytes, which extends XmlBase64Binary.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(KeyBytes.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s9B61DB924AC60184FFD6BF009A6CE34C").resolveHandle("keybytes91fatype");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty keyBytes value through the thread's context type loader with default
         * options. It holds no base64 content until one is set through the inherited
         * XmlBase64Binary methods.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes newInstance() {
          // The cast assumes the loader returns a value of the requested keyBytes type.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Caller-supplied options replace the null default used by the no-argument form.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The string is XML text whose content must fit keyBytes, a base64Binary type. Text that
          // fails to parse surfaces as XmlException, not as a null value.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Parses the same way, with the caller's options applied by the loader.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the whole file. I/O failures raise IOException, and malformed XML raises
          // XmlException.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File variant that forwards options, with the same two failure kinds as the form above.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the content behind the URL, so network or permission errors appear as
          // IOException before any parsing happens.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte input, so the encoding is detected from the XML content rather than supplied by
          // the caller.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options are forwarded to the loader together with the stream being read.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Character input is already decoded, so an encoding named inside the XML does not
          // change how it is read.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Reads from the caller's StAX reader. Only XmlException is declared because the reader
          // owns the input source.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Takes an existing DOM node, so no text parsing or encoding step applies.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Node variant with caller options, typed as keyBytes like every other entry point here.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same parse over the deprecated XmlBeans XMLInputStream API, which reports stream
          // problems as its own XMLStreamException.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated stream parse that also forwards options.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps xis in a stream that checks its events against keyBytes as they pass through,
          // instead of returning a KeyBytes value.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with the caller's options forwarded.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Factory exists only to hold these static methods, so the private constructor keeps any
         * instance from being made.
         */
        private Factory() { } // No instance of this class allowed
    }
}
