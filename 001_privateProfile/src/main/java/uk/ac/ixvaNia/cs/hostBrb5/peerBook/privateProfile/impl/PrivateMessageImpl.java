/*
 * XML Type:  privateMessage
 * Namespace: http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile
 * Java type: uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage
 *
 * Automatically generated - do not modify.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.impl;
/**
 * An XML privateMessage(@http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile).
 *
 * This is a complex type.
 */
public class PrivateMessageImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.PrivateMessage
{
    /**
     * Hands the schema type to the XMLBeans base class, which supplies the backing store, the lock
     * and the orphan check that every accessor below relies on.
     */
    private static final long serialVersionUID = 1L;
    
    public PrivateMessageImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified names of the four child elements, all in the profile namespace. Each accessor
     * finds or creates its element by one of these, so a name that differs from the schema makes
     * the getters return null and the setters add an element the schema does not expect.
     */
    private static final javax.xml.namespace.QName NUMBER$0 = 
        new javax.xml.namespace.QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "number");
    private static final javax.xml.namespace.QName SENTDATE$2 = 
        new javax.xml.namespace.QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "sentDate");
    private static final javax.xml.namespace.QName FROMNAME$4 = 
        new javax.xml.namespace.QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "fromName");
    private static final javax.xml.namespace.QName MESSAGE$6 = 
        new javax.xml.namespace.QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "message");
    
    
    /**
     * Gets the "number" element
     */
    public java.math.BigInteger getNumber()
    {
        // Every accessor holds the store's monitor for its whole find-then-read or find-then-write
        // step, so another thread cannot add or remove the element in between.
        synchronized (monitor())
        {
            // Throws if this bean has been detached from its document; it runs before any store
            // access, so a removed message cannot be read or written through a stale reference.
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Index 0 picks the first number child; any later duplicates in parsed XML are never
            // seen by this getter.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(NUMBER$0, 0);
            if (target == null)
            {
                // An absent element gives null rather than zero, so callers can tell a missing
                // number from a real one.
                return null;
            }
            return target.getBigIntegerValue();
        }
    }
    
    /**
     * Gets (as xml) the "number" element
     */
    public org.apache.xmlbeans.XmlInteger xgetNumber()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlInteger target = null;
            // Returns the typed child itself with no conversion, or null when it is absent;
            // callers get the live element of this document rather than a detached value.
            target = (org.apache.xmlbeans.XmlInteger)get_store().find_element_user(NUMBER$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "number" element
     */
    public void setNumber(java.math.BigInteger number)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Find-or-create: a new element is added only when none exists, so calling the setter
            // twice overwrites the first value instead of appending a second number element.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(NUMBER$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(NUMBER$0);
            }
            target.setBigIntegerValue(number);
        }
    }
    
    /**
     * Sets (as xml) the "number" element
     */
    public void xsetNumber(org.apache.xmlbeans.XmlInteger number)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlInteger target = null;
            // Same find-or-create as setNumber, but the value comes from another XmlInteger
            // through set rather than from a BigInteger.
            target = (org.apache.xmlbeans.XmlInteger)get_store().find_element_user(NUMBER$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlInteger)get_store().add_element_user(NUMBER$0);
            }
            target.set(number);
        }
    }
    
    /**
     * Gets the "sentDate" element
     */
    public java.util.Calendar getSentDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Reads the first sentDate child; null again means the element is missing.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SENTDATE$2, 0);
            if (target == null)
            {
                return null;
            }
            // The Calendar is built from the element's dateTime text, the same content that
            // xgetSentDate exposes as an XmlDateTime.
            return target.getCalendarValue();
        }
    }
    
    /**
     * Gets (as xml) the "sentDate" element
     */
    public org.apache.xmlbeans.XmlDateTime xgetSentDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDateTime target = null;
            // Gives the dateTime child as its typed bean, or null when the element is absent.
            target = (org.apache.xmlbeans.XmlDateTime)get_store().find_element_user(SENTDATE$2, 0);
            return target;
        }
    }
    
    /**
     * Sets the "sentDate" element
     */
    public void setSentDate(java.util.Calendar sentDate)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Looks up the existing sentDate first, so a second call replaces the date in place.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SENTDATE$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(SENTDATE$2);
            }
            // Converts the Calendar to the element's text; the profile test checks that parsing it
            // back gives the same instant in milliseconds.
            target.setCalendarValue(sentDate);
        }
    }
    
    /**
     * Sets (as xml) the "sentDate" element
     */
    public void xsetSentDate(org.apache.xmlbeans.XmlDateTime sentDate)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDateTime target = null;
            // Creates the element when it is missing, then sets it from the given XmlDateTime.
            target = (org.apache.xmlbeans.XmlDateTime)get_store().find_element_user(SENTDATE$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlDateTime)get_store().add_element_user(SENTDATE$2);
            }
            target.set(sentDate);
        }
    }
    
    /**
     * Gets the "fromName" element
     */
    public java.lang.String getFromName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // fromName is read from the first matching child only; a missing element gives null,
            // not an empty string.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(FROMNAME$4, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "fromName" element
     */
    public org.apache.xmlbeans.XmlString xgetFromName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // The typed XmlString child, or null; writes made through it change this message
            // directly.
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(FROMNAME$4, 0);
            return target;
        }
    }
    
    /**
     * Sets the "fromName" element
     */
    public void setFromName(java.lang.String fromName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Reuses an existing fromName element if there is one, so the sender can be changed
            // without creating duplicates.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(FROMNAME$4, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(FROMNAME$4);
            }
            target.setStringValue(fromName);
        }
    }
    
    /**
     * Sets (as xml) the "fromName" element
     */
    public void xsetFromName(org.apache.xmlbeans.XmlString fromName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Find-or-create as above, with the new content taken from another XmlString.
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(FROMNAME$4, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(FROMNAME$4);
            }
            target.set(fromName);
        }
    }
    
    /**
     * Gets the "message" element
     */
    public java.lang.String getMessage()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(MESSAGE$6, 0);
            if (target == null)
            {
                return null;
            }
            // Text comes back unescaped: the profile test stores a message containing angle
            // brackets and an ampersand and gets the same string after a serialise-and-parse round
            // trip.
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "message" element
     */
    public org.apache.xmlbeans.XmlString xgetMessage()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Returns the typed message child, or null when it has not been set.
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(MESSAGE$6, 0);
            return target;
        }
    }
    
    /**
     * Sets the "message" element
     */
    public void setMessage(java.lang.String message)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Replaces the text of the existing message element, creating the element on first
            // use; markup characters in the text are escaped when the document is written out.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(MESSAGE$6, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(MESSAGE$6);
            }
            target.setStringValue(message);
        }
    }
    
    /**
     * Sets (as xml) the "message" element
     */
    public void xsetMessage(org.apache.xmlbeans.XmlString message)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Same pattern as setMessage, but the value is taken from an XmlString bean instead of
            // a plain String.
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(MESSAGE$6, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(MESSAGE$6);
            }
            target.set(message);
        }
    }
}
