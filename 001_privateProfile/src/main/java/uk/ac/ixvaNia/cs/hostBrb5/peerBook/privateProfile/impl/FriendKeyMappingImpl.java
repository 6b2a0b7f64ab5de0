/*
 * Holds one friend entry: a name string and a sharedProfileKey of type KeyBytes, both stored as
 * child elements and reached at index 0 of the store. Plain getters return the value, or null when
 * the child is absent, and xgetName returns the typed XmlString node itself. Setters create the
 * child on first use and overwrite it afterwards. All work runs under the store monitor after an
 * orphan check.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping;
import uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes;

/**
 * An XML friendKey mapping, holding a name and a shared profile key.
 *
 * This is a complex type.
 */
public class FriendKeyMappingImpl extends XmlComplexContentImpl implements FriendKeyMapping {

    private static final long serialVersionUID = 1L;

    private static final QName NAME_QNAME = new QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "name");
    private static final QName SHAREDPROFILEKEY_QNAME = new QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "sharedProfileKey");

    public FriendKeyMappingImpl(SchemaType sType) {
        super(sType);
    }


    /**
     * Null signals that no name element exists, which callers must tell apart from a name element
     * that is present.
     */
    public String getName() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(NAME_QNAME, 0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }


    /**
     * Returns the live node, so changes made through it alter the document. Returns null when the
     * element is absent.
     */
    public XmlString xgetName() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(NAME_QNAME, 0);
            return target;
        }
    }


    /**
     * Find-or-create: the first call adds the element and later calls rewrite it, so repeated
     * calls never add a second name.
     */
    public void setName(String name) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(NAME_QNAME, 0);
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user(NAME_QNAME);
            }
            target.setStringValue(name);
        }
    }


    public void xsetName(XmlString name) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(NAME_QNAME, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(NAME_QNAME);
            }
            target.set(name);
        }
    }


    public KeyBytes getSharedProfileKey() {
        synchronized (monitor()) {
            check_orphaned();
            KeyBytes target = null;
            target = (KeyBytes) get_store().find_element_user(SHAREDPROFILEKEY_QNAME, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }


    /**
     * Copies the key's content into this entry's own element rather than storing the passed
     * object.
     */
    public void setSharedProfileKey(KeyBytes sharedProfileKey) {
        synchronized (monitor()) {
            check_orphaned();
            KeyBytes target = null;
            target = (KeyBytes) get_store().find_element_user(SHAREDPROFILEKEY_QNAME, 0);
            if (target == null) {
                target = (KeyBytes) get_store().add_element_user(SHAREDPROFILEKEY_QNAME);
            }
            target.set(sharedProfileKey);
        }
    }


    /**
     * Appends another sharedProfileKey on each call without looking for an existing one. The
     * getter reads only index 0, so it keeps returning the first key.
     */
    public KeyBytes addNewSharedProfileKey() {
        synchronized (monitor()) {
            check_orphaned();
            KeyBytes target = null;
            target = (KeyBytes) get_store().add_element_user(SHAREDPROFILEKEY_QNAME);
            return target;
        }
    }
}
