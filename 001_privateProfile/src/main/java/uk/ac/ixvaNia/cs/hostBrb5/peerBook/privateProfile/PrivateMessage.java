/*
 * Binds one private-message record in XML to Java objects through Apache XMLBeans. The record has
 * four child elements: an integer Number, a dateTime SentDate, and the strings FromName and
 * Message. Each element has two accessor pairs. The plain pair converts to and from BigInteger,
 * Calendar or String, while the x-prefixed pair takes or returns the XmlInteger, XmlDateTime or
 * XmlString value itself. Instances are obtained through the nested Factory, and every Factory
 * method hands the shared type constant to the current thread's context type loader.
 * PrivateMessageList carries these records as its repeated child elements.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile;

/**
 * An XML Schema type.
 * Java type: uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage
 *
 * Automatically generated - do not modify.
 */
public interface PrivateMessage extends org.apache.xmlbeans.XmlObject
{
    /**
     * Schema type passed to every Factory call. It is looked up when the interface is initialised:
     * XMLBeans loads the type system registered under the named resource for this interface's
     * class loader, then resolves the handle string inside it. Both strings are lookup keys that
     * have to match the compiled schema resources on the classpath exactly, and the other two
     * types in this package use the same type-system name.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(PrivateMessage.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s9B61DB924AC60184FFD6BF009A6CE34C").resolveHandle("privatemessageb402type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds an empty PrivateMessage with default settings; none of the four child elements
         * exist until a setter or x-setter writes them.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage newInstance() {
          // The context type loader sees the types visible from the current thread's context class
          // loader, so the thread making this call must have the schema resources reachable.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, null ); }
        
        /**
         * Same as the no-argument form but forwards the caller's XmlOptions, where the other form
         * passes null for default behaviour.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses XML text held in memory as this type; malformed XML surfaces as XmlException,
          // and the cast throws ClassCastException if the loader returns an object that does not
          // implement PrivateMessage.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // String parse with the caller's options passed through unchanged, so any parser setting
          // the caller needs has to be placed on that object.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses a whole file; an unreadable file raises IOException, separately from
          // XmlException for content that is not valid XML.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with options, otherwise identical to the one-argument file form.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, options ); }
        
        /**
         * Opens and parses the resource at the URL, so both I/O failures and XML errors can reach
         * the caller.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, null ); }
        
        /**
         * URL parse with options forwarded unchanged.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, options ); }
        
        /**
         * Parses from a byte stream, so the XML parser determines the character encoding from the
         * bytes and declaration.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, null ); }
        
        /**
         * Byte-stream parse with the caller's options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, options ); }
        
        /**
         * Parses from a character stream; the text is already decoded before XMLBeans reads it, so
         * any encoding declaration in it does not drive decoding.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, null ); }
        
        /**
         * Reader parse with options forwarded unchanged.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, options ); }
        
        /**
         * Builds the object from a StAX reader; unlike the file and stream forms, only
         * XmlException is declared.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, null ); }
        
        /**
         * StAX parse with the caller's options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, options ); }
        
        /**
         * Converts an existing W3C DOM node into a PrivateMessage for callers that already hold a
         * parsed tree.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, null ); }
        
        /**
         * DOM conversion with options forwarded unchanged.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, options ); }
        
        /**
         * Parses from XMLBeans' own XMLInputStream, which adds XMLStreamException to the declared
         * failures.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, null ); }
        
        /**
         * XMLInputStream parse with the caller's options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, options ); }
        
        /**
         * Returns a wrapper around the given XMLInputStream that checks the events passing through
         * it against this type, instead of building a PrivateMessage.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, null ); }
        
        /**
         * Validating wrapper built with the caller's options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage.type, options ); }
        
        /**
         * Being private, this constructor leaves Factory usable only through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "Number" element
     */
    java.math.BigInteger getNumber();
    
    /**
     * Gets (as xml) the "Number" element
     */
    org.apache.xmlbeans.XmlInteger xgetNumber();
    
    /**
     * Sets the "Number" element
     */
    void setNumber(java.math.BigInteger number);
    
    /**
     * Sets (as xml) the "Number" element
     */
    void xsetNumber(org.apache.xmlbeans.XmlInteger number);
    
    /**
     * Gets the "SentDate" element
     */
    java.util.Calendar getSentDate();
    
    /**
     * Gets (as xml) the "SentDate" element
     */
    org.apache.xmlbeans.XmlDateTime xgetSentDate();
    
    /**
     * Sets the "SentDate" element
     */
    void setSentDate(java.util.Calendar sentDate);
    
    /**
     * Sets (as xml) the "SentDate" element
     */
    void xsetSentDate(org.apache.xmlbeans.XmlDateTime sentDate);
    
    /**
     * Gets the "FromName" element
     */
    java.lang.String getFromName();
    
    /**
     * Gets (as xml) the "FromName" element
     */
    org.apache.xmlbeans.XmlString xgetFromName();
    
    /**
     * Sets the "FromName" element
     */
    void setFromName(java.lang.String fromName);
    
    /**
     * Sets (as xml) the "FromName" element
     */
    void xsetFromName(org.apache.xmlbeans.XmlString fromName);
    
    /**
     * Gets the "Message" element
     */
    java.lang.String getMessage();
    
    /**
     * Gets (as xml) the "Message" element
     */
    org.apache.xmlbeans.XmlString xgetMessage();
    
    /**
     * Sets the "Message" element
     */
    void setMessage(java.lang.String message);
    
    /**
     * Sets (as xml) the "Message" element
     */
    void xsetMessage(org.apache.xmlbeans.XmlString message);
}
