/*
 * Exposes a private profile XML element through typed accessors for five child elements: a shared
 * profile key, a friend key list, a personal key pair, a private message list and a friend request
 * list. Each element has three accessors. The getter reads the first matching child from the
 * inherited XMLBeans store. The setter finds or creates that child and copies the given value into
 * it. The addNew method appends a fresh empty child. Every accessor locks the shared monitor and
 * checks that this object is still attached before touching the store, so calls on one document
 * from several threads run one at a time.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.impl;

/**
 * An XML PrivateProfile.
 *
 * This is a complex type.
 */
public class PrivateProfileImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateProfile
{
    /**
     * A fixed value means Java serialization does not compute an identifier from the class
     * structure.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * The schema type goes to the base class, which uses it to type the child objects that the
     * store returns for the names below.
     */
    public PrivateProfileImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Children are matched on namespace and local name together, so an element with the same local
     * name in another namespace is not seen by these accessors.
     */
    private static final javax.xml.namespace.QName SHAREDPROFILEKEY$0 = 
            new javax.xml.namespace.QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "sharedProfileKey");
    private static final javax.xml.namespace.QName FRIENDKEYLIST$2 = 
            new javax.xml.namespace.QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "friendKeyList");
    private static final javax.xml.namespace.QName PERSONALKEYPAIR$4 = 
            new javax.xml.namespace.QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "personalKeyPair");
    private static final javax.xml.namespace.QName PRIVATEMESSAGELIST$6 = 
            new javax.xml.namespace.QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "privateMessageList");
    private static final javax.xml.namespace.QName FRIENDREQUESTLIST$8 = 
            new javax.xml.namespace.QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "friendRequestList");
    
    
    /**
     * Gets the "sharedProfileKey" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes getSharedProfileKey()
    {
        // The monitor is shared with the rest of the document, so this lookup cannot interleave
        // with a setter or addNew on another thread.
        synchronized (monitor())
        {
            // Throws if this object has been removed from its document, instead of reading a
            // detached store.
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes target = null;
            // Index 0 picks the first sharedProfileKey child; any later ones added through
            // addNewSharedProfileKey are not reachable here.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes)get_store().find_element_user(SHAREDPROFILEKEY$0, 0);
            // A missing element gives null, not an empty key, so callers must check before use.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "sharedProfileKey" element
     */
    public void setSharedProfileKey(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes sharedProfileKey)
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes target = null;
            // The existing first child is reused, so calling the setter twice replaces its content
            // rather than adding a sibling.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes)get_store().find_element_user(SHAREDPROFILEKEY$0, 0);
            if (target == null)
            {
                // The child is created only on the first set when none exists yet.
                target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes)get_store().add_element_user(SHAREDPROFILEKEY$0);
            }
            // set copies the argument's content into the stored child; the argument is not
            // attached itself, so later edits to it do not reach the document.
            target.set(sharedProfileKey);
        }
    }
    
    /**
     * Appends and returns a new empty "sharedProfileKey" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes addNewSharedProfileKey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes target = null;
            // The child is appended unconditionally: calling this twice leaves two
            // sharedProfileKey children, and the getter still returns the first.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes)get_store().add_element_user(SHAREDPROFILEKEY$0);
            return target;
        }
    }
    
    /**
     * Gets the "friendKeyList" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList getFriendKeyList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList target = null;
            // Uses the same first-child lookup as the shared key getter.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList)get_store().find_element_user(FRIENDKEYLIST$2, 0);
            // Returns null when the profile has no friend key list yet.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "friendKeyList" element
     */
    public void setFriendKeyList(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList friendKeyList)
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList target = null;
            // Finding before adding keeps a single friendKeyList target across repeated sets.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList)get_store().find_element_user(FRIENDKEYLIST$2, 0);
            if (target == null)
            {
                target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList)get_store().add_element_user(FRIENDKEYLIST$2);
            }
            // The content is copied, so the caller keeps its own independent FriendKeyList.
            target.set(friendKeyList);
        }
    }
    
    /**
     * Appends and returns a new empty "friendKeyList" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList addNewFriendKeyList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList target = null;
            // The returned object is live, so filling it edits the document directly, unlike the
            // setter, which copies.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList)get_store().add_element_user(FRIENDKEYLIST$2);
            return target;
        }
    }
    
    /**
     * Gets the "personalKeyPair" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair getPersonalKeyPair()
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair target = null;
            // Reads only the first personalKeyPair child.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair)get_store().find_element_user(PERSONALKEYPAIR$4, 0);
            if (target == null)
            {
                // Returns null when no key pair is present; nothing is created on read.
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "personalKeyPair" element
     */
    public void setPersonalKeyPair(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair personalKeyPair)
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair target = null;
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair)get_store().find_element_user(PERSONALKEYPAIR$4, 0);
            // The personalKeyPair element is created lazily on the first set.
            if (target == null)
            {
                target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair)get_store().add_element_user(PERSONALKEYPAIR$4);
            }
            // Replaces the whole content of the stored key pair with a copy of the argument.
            target.set(personalKeyPair);
        }
    }
    
    /**
     * Appends and returns a new empty "personalKeyPair" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair addNewPersonalKeyPair()
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair target = null;
            // Appends even when a key pair already exists, so a second call leaves the getter
            // returning the earlier one.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyPair)get_store().add_element_user(PERSONALKEYPAIR$4);
            return target;
        }
    }
    
    /**
     * Gets the "privateMessageList" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList getPrivateMessageList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList target = null;
            // Reads the first privateMessageList child.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList)get_store().find_element_user(PRIVATEMESSAGELIST$6, 0);
            if (target == null)
            {
                // Null here means the list element is absent, which differs from a present but
                // empty list.
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "privateMessageList" element
     */
    public void setPrivateMessageList(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList privateMessageList)
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList target = null;
            // Reusing the found child means repeated sets overwrite one list rather than
            // accumulating lists.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList)get_store().find_element_user(PRIVATEMESSAGELIST$6, 0);
            if (target == null)
            {
                target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList)get_store().add_element_user(PRIVATEMESSAGELIST$6);
            }
            // Copies the argument's content into the stored list.
            target.set(privateMessageList);
        }
    }
    
    /**
     * Appends and returns a new empty "privateMessageList" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList addNewPrivateMessageList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList target = null;
            // Appends a new empty list and returns it live for the caller to fill.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList)get_store().add_element_user(PRIVATEMESSAGELIST$6);
            return target;
        }
    }
    
    /**
     * Gets the "friendRequestList" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList getFriendRequestList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList target = null;
            // Reads the first friendRequestList child, or null if there is none.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList)get_store().find_element_user(FRIENDREQUESTLIST$8, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "friendRequestList" element
     */
    public void setFriendRequestList(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList friendRequestList)
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList target = null;
            // Looks up before creating, as the other setters do, so at most one new child is added
            // per call.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList)get_store().find_element_user(FRIENDREQUESTLIST$8, 0);
            if (target == null)
            {
                // Reached only when no friendRequestList exists yet.
                target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList)get_store().add_element_user(FRIENDREQUESTLIST$8);
            }
            // Copies the argument's content, so the document holds its own instance.
            target.set(friendRequestList);
        }
    }
    
    /**
     * Appends and returns a new empty "friendRequestList" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList addNewFriendRequestList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList target = null;
            // Appends unconditionally; if called after a set, the getter still returns the earlier
            // list.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList)get_store().add_element_user(FRIENDREQUESTLIST$8);
            return target;
        }
    }
}
