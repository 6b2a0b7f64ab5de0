/*
 * XML Type:  keyBytes
 * Namespace: http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile
 * Java type: uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes
 *
 * Automatically generated - do not modify.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.impl;
/**
 * An XML keyBytes(@http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile).
 *
 * This is an atomic type that is a restriction of uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes.
 */
public class KeyBytesImpl extends org.apache.xmlbeans.impl.values.JavaBase64HolderEx implements uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes
{
    private static final long serialVersionUID = 1L;
    
    public KeyBytesImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, true);
    }
    
    protected KeyBytesImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
    
    
}
