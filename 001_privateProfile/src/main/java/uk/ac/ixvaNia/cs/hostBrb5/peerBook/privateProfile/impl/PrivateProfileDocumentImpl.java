/*
 * An XML document type.
 * Localname: privateProfile
 * Namespace: http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile
 * Java type: uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfileDocument
 *
 * Automatically generated - do not modify.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.impl;
/**
 * A document containing one privateProfile(@http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile) element.
 *
 * This is a complex type.
 */
public class PrivateProfileDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfileDocument
{
    private static final long serialVersionUID = 1L;
    
    /**
     * The base class supplies the store for this document, whose content is the privateProfile
     * root element.
     */
    public PrivateProfileDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified name of the root element that every accessor here finds or creates.
     */
    private static final javax.xml.namespace.QName PRIVATEPROFILE$0 = 
        new javax.xml.namespace.QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "privateProfile");
    
    
    /**
     * Gets the "privateProfile" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile getPrivateProfile()
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile target = null;
            // Finds the first root child. It is null when the document is empty, as it is straight
            // after Factory.newInstance and until addNewPrivateProfile runs.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile)get_store().find_element_user(PRIVATEPROFILE$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "privateProfile" element
     */
    public void setPrivateProfile(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile privateProfile)
    {
        // Uses the singleton setter kind, so the existing root at index 0 is replaced, or created
        // when absent, keeping the profile to one element through this setter.
        generatedSetterHelperImpl(privateProfile, PRIVATEPROFILE$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "privateProfile" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile addNewPrivateProfile()
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile target = null;
            // Returns the new, empty profile bean for the caller to fill; the test builds the
            // whole profile through this returned object.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile)get_store().add_element_user(PRIVATEPROFILE$0);
            return target;
        }
    }
}
