/*
 * XML Type:  keyPair
 * Namespace: http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile
 * Java type: uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair
 *
 * Automatically generated - do not modify.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.impl;
/**
 * An XML keyPair(@http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile).
 *
 * This is a complex type.
 */
public class KeyPairImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair
{
    /**
     * Fixed serialization version. Changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    public KeyPairImpl(org.apache.xmlbeans.SchemaType sType)
    {
        // Hands the schema type to XmlComplexContentImpl, whose element store is used by every
        // accessor below.
        super(sType);
    }
    
    /**
     * Element names used for store lookups. Namespace and local name must match the schema
     * exactly, or the find and add calls address a different element.
     */
    private static final javax.xml.namespace.QName PUBLICKEY$0 = 
        new javax.xml.namespace.QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "publicKey");
    private static final javax.xml.namespace.QName PRIVATEKEY$2 = 
        new javax.xml.namespace.QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "privateKey");
    
    
    /**
     * Gets the "publicKey" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes getPublicKey()
    {
        // Locks on the monitor of the document this object belongs to, so that reads do not
        // interleave with other threads changing the same document.
        synchronized (monitor())
        {
            // Fails if this object has been detached from its document, before the store is
            // touched.
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes target = null;
            // Index 0 picks the first publicKey child. When none exists the store returns null,
            // and so does this getter.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes)get_store().find_element_user(PUBLICKEY$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "publicKey" element
     */
    public void setPublicKey(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes publicKey)
    {
        // The singleton kind writes the value into the first publicKey element and creates that
        // element when it is absent.
        generatedSetterHelperImpl(publicKey, PUBLICKEY$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "publicKey" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes addNewPublicKey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes target = null;
            // Appends another publicKey element even when one already exists, while getPublicKey
            // still returns only the first.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes)get_store().add_element_user(PUBLICKEY$0);
            return target;
        }
    }
    
    /**
     * Gets the "privateKey" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes getPrivateKey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes target = null;
            // Same lookup as getPublicKey but for privateKey, so an absent element gives null.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes)get_store().find_element_user(PRIVATEKEY$2, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "privateKey" element
     */
    public void setPrivateKey(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes privateKey)
    {
        // Same singleton write as setPublicKey, aimed at privateKey.
        generatedSetterHelperImpl(privateKey, PRIVATEKEY$2, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "privateKey" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes addNewPrivateKey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes target = null;
            // Each call appends another privateKey element, and getPrivateKey returns only the
            // first.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes)get_store().add_element_user(PRIVATEKEY$2);
            return target;
        }
    }
}
