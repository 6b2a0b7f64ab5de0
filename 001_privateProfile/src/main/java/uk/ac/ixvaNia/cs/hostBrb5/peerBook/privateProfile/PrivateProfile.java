/*
 * Binds the top-level private profile document, which groups five child elements. These are a
 * SharedProfileKey of type KeyBytes, a FriendKeyList, a PersonalKeyPair of type KeyPair, a
 * PrivateMessageList and a FriendRequestList. Every child has the same trio of members: a getter,
 * a setter that takes a whole object of that type, and an addNew method that appends an empty
 * element and returns it for filling in. Messages are reached from here through
 * getPrivateMessageList, then that list's PrivateMessage children. Instances are made or parsed
 * only through the nested Factory, which binds the shared type constant to the thread's context
 * type loader.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile;

/**
 * An XML Schema type.
 * Java type: uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile
 *
 * Automatically generated - do not modify.
 */
public interface PrivateProfile extends org.apache.xmlbeans.XmlObject
{
    /**
     * Schema type given to every Factory call. On interface initialisation it is resolved from the
     * type system registered under the named resource for this class's loader, using the handle
     * string. Both keys have to match the compiled schema resources exactly, and the type-system
     * name is the same one used by the message and message-list types.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(PrivateProfile.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s9B61DB924AC60184FFD6BF009A6CE34C").resolveHandle("privateprofile6da0type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty profile with default settings; none of the five child elements exist
         * yet, and each can be created with its addNew method or supplied through its setter.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile newInstance() {
          // The type loader is taken from the current thread's context class loader, so this works
          // only where that loader can reach the schema resources.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, null ); }
        
        /**
         * Empty-profile creation that forwards the caller's XmlOptions instead of null.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses XML text into a whole profile, including its nested key, friend, message and
          // request elements. Invalid XML raises XmlException, and ClassCastException follows if
          // the loader returns something other than a PrivateProfile.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // String parse with the caller's options handed through untouched.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads a profile from a file; a read failure raises IOException, which is separate from
          // XmlException for bad content.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with options forwarded unchanged.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, options ); }
        
        /**
         * Fetches the content behind the URL and parses it as a profile, so either the fetch or
         * the parse can fail.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, null ); }
        
        /**
         * URL parse with the caller's options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, options ); }
        
        /**
         * Parses a profile from bytes, with the XML parser deciding the character encoding.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, null ); }
        
        /**
         * Byte-stream parse with options forwarded unchanged.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, options ); }
        
        /**
         * Parses a profile from characters that the Reader has already decoded.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, null ); }
        
        /**
         * Reader parse with the caller's options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, options ); }
        
        /**
         * Builds a profile from a StAX reader; only XmlException is declared.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, null ); }
        
        /**
         * StAX parse with options forwarded unchanged.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, options ); }
        
        /**
         * Turns an existing W3C DOM node into a profile for callers that already hold a parsed
         * tree.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, null ); }
        
        /**
         * DOM conversion with the caller's options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, options ); }
        
        /**
         * Parses from an XMLBeans XMLInputStream, so XMLStreamException joins XmlException as a
         * declared failure.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, null ); }
        
        /**
         * XMLInputStream parse with options forwarded unchanged.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, options ); }
        
        /**
         * Rather than producing a profile, returns a stream that validates the passing events
         * against this type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, null ); }
        
        /**
         * Validating wrapper built with the caller's options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile.type, options ); }
        
        /**
         * With only this private constructor, Factory cannot be instantiated, so every use goes
         * through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "SharedProfileKey" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes getSharedProfileKey();
    
    /**
     * Sets the "SharedProfileKey" element
     */
    void setSharedProfileKey(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes sharedProfileKey);
    
    /**
     * Appends and returns a new empty "SharedProfileKey" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes addNewSharedProfileKey();
    
    /**
     * Gets the "FriendKeyList" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList getFriendKeyList();
    
    /**
     * Sets the "FriendKeyList" element
     */
    void setFriendKeyList(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList friendKeyList);
    
    /**
     * Appends and returns a new empty "FriendKeyList" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList addNewFriendKeyList();
    
    /**
     * Gets the "PersonalKeyPair" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair getPersonalKeyPair();
    
    /**
     * Sets the "PersonalKeyPair" element
     */
    void setPersonalKeyPair(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair personalKeyPair);
    
    /**
     * Appends and returns a new empty "PersonalKeyPair" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair addNewPersonalKeyPair();
    
    /**
     * Gets the "PrivateMessageList" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList getPrivateMessageList();
    
    /**
     * Sets the "PrivateMessageList" element
     */
    void setPrivateMessageList(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList privateMessageList);
    
    /**
     * Appends and returns a new empty "PrivateMessageList" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList addNewPrivateMessageList();
    
    /**
     * Gets the "FriendRequestList" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList getFriendRequestList();
    
    /**
     * Sets the "FriendRequestList" element
     */
    void setFriendRequestList(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList friendRequestList);
    
    /**
     * Appends and returns a new empty "FriendRequestList" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList addNewFriendRequestList();
}
