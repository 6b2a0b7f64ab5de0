/*
 * XML Type:  privateMessageList
 * Namespace: http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile
 * Java type: uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList
 *
 * Automatically generated - do not modify.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.impl;
/**
 * An XML privateMessageList(@http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile).
 *
 * This is a complex type.
 */
public class PrivateMessageListImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessageList
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Hands the schema type to the XMLBeans base, which provides the store that holds the counter
     * and the repeated message elements.
     */
    public PrivateMessageListImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Names the single counter element and the repeated privateMessage element; every array method
     * below addresses messages by PRIVATEMESSAGE$2 plus an index.
     */
    private static final javax.xml.namespace.QName PRIVATEMESSAGECOUNTER$0 = 
        new javax.xml.namespace.QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "privateMessageCounter");
    private static final javax.xml.namespace.QName PRIVATEMESSAGE$2 = 
        new javax.xml.namespace.QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "privateMessage");
    
    
    /**
     * Gets the "privateMessageCounter" element
     */
    public java.math.BigInteger getPrivateMessageCounter()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Reads the counter element's value, or null when the counter has never been set. The
            // counter is stored separately, and nothing here keeps it equal to the number of
            // message elements.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PRIVATEMESSAGECOUNTER$0, 0);
            if (target == null)
            {
                return null;
            }
            return target.getBigIntegerValue();
        }
    }
    
    /**
     * Gets (as xml) the "privateMessageCounter" element
     */
    public org.apache.xmlbeans.XmlInteger xgetPrivateMessageCounter()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlInteger target = null;
            // Typed counter child, or null when it is absent.
            target = (org.apache.xmlbeans.XmlInteger)get_store().find_element_user(PRIVATEMESSAGECOUNTER$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "privateMessageCounter" element
     */
    public void setPrivateMessageCounter(java.math.BigInteger privateMessageCounter)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Find-or-create, so this setter keeps the counter element to at most one and later
            // calls overwrite it.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PRIVATEMESSAGECOUNTER$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(PRIVATEMESSAGECOUNTER$0);
            }
            target.setBigIntegerValue(privateMessageCounter);
        }
    }
    
    /**
     * Sets (as xml) the "privateMessageCounter" element
     */
    public void xsetPrivateMessageCounter(org.apache.xmlbeans.XmlInteger privateMessageCounter)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlInteger target = null;
            // As setPrivateMessageCounter, but the value is taken from an XmlInteger bean.
            target = (org.apache.xmlbeans.XmlInteger)get_store().find_element_user(PRIVATEMESSAGECOUNTER$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlInteger)get_store().add_element_user(PRIVATEMESSAGECOUNTER$0);
            }
            target.set(privateMessageCounter);
        }
    }
    
    /**
     * Gets array of all "privateMessage" elements
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage[] getPrivateMessageArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // find_all_element_users fills the list with every privateMessage child. The list is
            // then copied into a typed array of exactly its size, so an empty list gives a
            // zero-length array, never null.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(PRIVATEMESSAGE$2, targetList);
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage[] result = new uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage[targetList.size()];
            // The array is new, but its entries are the live message beans, so editing one edits
            // the document while changing the array itself does not.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "privateMessage" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage getPrivateMessageArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage target = null;
            // find_element_user returns null for an index past the end, and that null becomes
            // IndexOutOfBoundsException here; the test reads index 1 as the second of two
            // messages.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage)get_store().find_element_user(PRIVATEMESSAGE$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "privateMessage" element
     */
    public int sizeOfPrivateMessageArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts the message elements in the store, independent of the privateMessageCounter
            // value.
            return get_store().count_elements(PRIVATEMESSAGE$2);
        }
    }
    
    /**
     * Sets array of all "privateMessage" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setPrivateMessageArray(uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage[] privateMessageArray)
    {
        // Unlike the other accessors, this has no synchronized block, so another thread may see
        // the list while arraySetterHelper replaces the message elements with the array's
        // contents.
        check_orphaned();
        arraySetterHelper(privateMessageArray, PRIVATEMESSAGE$2);
    }
    
    /**
     * Sets ith "privateMessage" element
     */
    public void setPrivateMessageArray(int i, uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage privateMessage)
    {
        // Delegates to the base-class helper with the array-item kind, which targets the existing
        // element at index i instead of inserting a new one.
        generatedSetterHelperImpl(privateMessage, PRIVATEMESSAGE$2, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "privateMessage" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage insertNewPrivateMessage(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage target = null;
            // Inserts before the element currently at index i, shifting later messages up by one;
            // for example, inserting at 0 into a list of two makes the old first message index 1.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage)get_store().insert_element_user(PRIVATEMESSAGE$2, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "privateMessage" element
     */
    public uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage addNewPrivateMessage()
    {
        synchronized (monitor())
        {
            check_orphaned();
            uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage target = null;
            // Appends after the last message; the test's helper uses this to build messages 1 and
            // 2 in order, then fills each returned bean.
            target = (uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage)get_store().add_element_user(PRIVATEMESSAGE$2);
            return target;
        }
    }
    
    /**
     * Removes the ith "privateMessage" element
     */
    public void removePrivateMessage(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later messages shift down by one after a removal, so removing by ascending indices
            // in a loop skips elements.
            get_store().remove_element(PRIVATEMESSAGE$2, i);
        }
    }
}
