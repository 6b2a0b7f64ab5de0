/*
 * Binds a container of private messages. The container holds an integer PrivateMessageCounter
 * element plus any number of PrivateMessage child elements, and each child is typed by the
 * PrivateMessage interface. The counter has a converting accessor pair using BigInteger and an
 * x-prefixed pair using XmlInteger. The repeated children are read either as a whole array or by
 * index, counted by sizeOfPrivateMessageArray, replaced whole or at one position, inserted at an
 * index, appended, or removed by index. Instances are created or parsed only through the nested
 * Factory, which pairs the shared type constant with the thread's context type loader.
 * PrivateProfile holds one such list.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile;

/**
 * An XML Schema type.
 * Java type: uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList
 *
 * Automatically generated - do not modify.
 */
public interface PrivateMessageList extends org.apache.xmlbeans.XmlObject
{
    /**
     * Schema type used by every Factory method below. It is resolved once, at interface
     * initialisation, by loading the named type system for this class's loader and looking up the
     * handle string. Both strings must match the compiled schema resources exactly, and the
     * type-system name is shared with PrivateMessage and PrivateProfile.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(PrivateMessageList.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s9B61DB924AC60184FFD6BF009A6CE34C").resolveHandle("privatemessagelistf684type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty list with default settings; it starts with no counter element and no
         * PrivateMessage children, so sizeOfPrivateMessageArray has nothing to count until
         * messages are added.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList newInstance() {
          // The loader chosen here depends on the calling thread's context class loader, so that
          // loader must be able to reach the schema resources.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, null ); }
        
        /**
         * Empty-list creation that forwards the caller's XmlOptions instead of null.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses in-memory XML text as a list, after which each nested message is reachable
          // through the indexed and array getters as a PrivateMessage; bad XML raises
          // XmlException, and a result of another interface type makes the cast throw
          // ClassCastException.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // String parse with options passed through to the loader unchanged.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads a list from a file; I/O trouble surfaces as IOException, and invalid content
          // surfaces as XmlException.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with the caller's options.
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, options ); }
        
        /**
         * Retrieves the URL's content and parses it, so failures can come from the fetch as well
         * as from the XML.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, null ); }
        
        /**
         * URL parse with options forwarded unchanged.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, options ); }
        
        /**
         * Parses from raw bytes, leaving the character encoding for the XML parser to work out.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, null ); }
        
        /**
         * Byte-stream parse with the caller's options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, options ); }
        
        /**
         * Parses already-decoded characters from a Reader.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, null ); }
        
        /**
         * Reader parse with options forwarded unchanged.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, options ); }
        
        /**
         * Builds a list from a StAX reader; XmlException is the only declared failure.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, null ); }
        
        /**
         * StAX parse with the caller's options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, options ); }
        
        /**
         * Wraps the content of a W3C DOM node as a list for code that already has a DOM tree.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, null ); }
        
        /**
         * DOM conversion with options forwarded unchanged.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, options ); }
        
        /**
         * Parses from an XMLBeans XMLInputStream, which can also raise XMLStreamException.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, null ); }
        
        /**
         * XMLInputStream parse with the caller's options.
         */
        public static uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, options ); }
        
        /**
         * Instead of building a list, returns a stream that passes the input events through while
         * validating them against this type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, null ); }
        
        /**
         * Validating wrapper built with the caller's options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList.type, options ); }
        
        /**
         * The private constructor stops anyone creating a Factory, leaving only its static methods
         * usable.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "PrivateMessageCounter" element
     */
    java.math.BigInteger getPrivateMessageCounter();
    
    /**
     * Gets (as xml) the "PrivateMessageCounter" element
     */
    org.apache.xmlbeans.XmlInteger xgetPrivateMessageCounter();
    
    /**
     * Sets the "PrivateMessageCounter" element
     */
    void setPrivateMessageCounter(java.math.BigInteger privateMessageCounter);
    
    /**
     * Sets (as xml) the "PrivateMessageCounter" element
     */
    void xsetPrivateMessageCounter(org.apache.xmlbeans.XmlInteger privateMessageCounter);
    
    /**
     * Gets array of all "PrivateMessage" elements
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage[] getPrivateMessageArray();
    
    /**
     * Gets ith "PrivateMessage" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage getPrivateMessageArray(int i);
    
    /**
     * Returns number of "PrivateMessage" element
     */
    int sizeOfPrivateMessageArray();
    
    /**
     * Sets array of all "PrivateMessage" element
     */
    void setPrivateMessageArray(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage[] privateMessageArray);
    
    /**
     * Sets ith "PrivateMessage" element
     */
    void setPrivateMessageArray(int i, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage privateMessage);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "PrivateMessage" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage insertNewPrivateMessage(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "PrivateMessage" element
     */
    uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage addNewPrivateMessage();
    
    /**
     * Removes the ith "PrivateMessage" element
     */
    void removePrivateMessage(int i);
}
