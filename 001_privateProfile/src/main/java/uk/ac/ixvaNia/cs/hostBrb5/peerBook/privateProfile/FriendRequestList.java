/*
 * XML Type:  friendRequestList
 * Namespace: http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile
 * Java type: uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList
 *
 * Automatically generated - do not modify.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile;


/**
 * An XML friendRequestList(@http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile).
 *
 * This is a complex type.
 */
public interface FriendRequestList extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when this interface is initialized, by loading the compiled schema type
     * system through the interface's own class loader and looking up the friendRequestList handle.
     * Both string literals must match the generated schema resources, and every Factory method
     * below hands this value to the loader so that created or parsed objects carry this schema
     * type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(FriendRequestList.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s9B61DB924AC60184FFD6BF009A6CE34C").resolveHandle("friendrequestlistaf49type");
    
    /**
     * Gets the "friendRequestCounter" element
     */
    java.math.BigInteger getFriendRequestCounter();
    
    /**
     * Gets (as xml) the "friendRequestCounter" element
     */
    org.apache.xmlbeans.XmlInteger xgetFriendRequestCounter();
    
    /**
     * Sets the "friendRequestCounter" element
     */
    void setFriendRequestCounter(java.math.BigInteger friendRequestCounter);
    
    /**
     * Sets (as xml) the "friendRequestCounter" element
     */
    void xsetFriendRequestCounter(org.apache.xmlbeans.XmlInteger friendRequestCounter);
    
    /**
     * Gets array of all "friendRequest" elements
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest[] getFriendRequestArray();
    
    /**
     * Gets ith "friendRequest" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest getFriendRequestArray(int i);
    
    /**
     * Returns number of "friendRequest" element
     */
    int sizeOfFriendRequestArray();
    
    /**
     * Sets array of all "friendRequest" element
     */
    void setFriendRequestArray(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest[] friendRequestArray);
    
    /**
     * Sets ith "friendRequest" element
     */
    void setFriendRequestArray(int i, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest friendRequest);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "friendRequest" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest insertNewFriendRequest(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "friendRequest" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest addNewFriendRequest();
    
    /**
     * Removes the ith "friendRequest" element
     */
    void removeFriendRequest(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds a new, empty friendRequestList through the context type loader. That loader is
         * taken from the current thread, not from the class loader that resolved type, and null
         * options leave every loader setting at its default.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList newInstance() {
          // The cast relies on the loader returning an object of the schema type passed in.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as the no-argument form, except that the caller's XmlOptions reach the loader in
         * place of null.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList newInstance(org.apache.xmlbeans.XmlOptions options) {
          // As above, the cast depends on the loader honouring the requested type.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The argument is the XML text itself, not a file name or URL. Malformed text, or
          // content the loader cannot bind to type, surfaces as XmlException rather than as a null
          // result.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * Variant taking XmlOptions, which the loader applies while parsing. Passing null here
         * behaves like the single-argument form above.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // The options object goes straight to the loader, together with the same type used by
          // every other method in this class.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the whole file. Failures to open or read it surface as IOException,
          // while bad XML surfaces as XmlException, so callers must handle both.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /**
         * Fetches the document from the URL before parsing, so network or access errors appear as
         * IOException in addition to parse errors.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Null options mean loader defaults apply to the fetched content.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /**
         * Takes raw bytes, so the character encoding is worked out from the XML content itself, as
         * XML parsing of byte input does.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options are forwarded unchanged, and the stream is read by the loader during this
          // call.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /**
         * Takes characters that are already decoded, so an encoding named in the XML declaration
         * does not change how the text is read.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * Pulls parse events from a StAX reader the caller supplies. No IOException is declared
         * because the reader, not this method, owns the underlying input.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Builds the object from an existing DOM node instead of serialized text, so no character
         * decoding step applies.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // The node and the caller's options both go to the loader unchanged.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same parse over the older XmlBeans XMLInputStream event API, which is marked
          // deprecated. Stream errors appear as that API's XMLStreamException.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated stream variant that forwards the caller's options to the loader.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream wrapping xis whose events are checked against type as they are read,
          // rather than parsing them into a FriendRequestList object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same validating wrapper, with the caller's options passed to the loader.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * The private constructor leaves the static methods as the only entry points, so no
         * Factory object can be created outside this class.
         */
        private Factory() { } // No instance of this class allowed
    }
}
