/*
 * Models one friend request with three child elements: a numeric number, a username string and a
 * sharedProfileKey. Each field follows the same steps under the store monitor after an orphan
 * check. On read, the first child with that name is looked up and either null or the converted
 * value is returned. On write, the child is created only when absent and then overwritten. Plain
 * accessors convert to BigInteger or String, while the x-prefixed ones expose the typed XmlInteger
 * or XmlString node.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.impl;

import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest;
import uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.KeyBytes;

/**
 * An XML friendRequest.
 *
 * This is a complex type.
 */
public class FriendRequestImpl extends XmlComplexContentImpl implements FriendRequest {

    private static final long serialVersionUID = 1L;

    /**
     * Each lookup below uses index 0, so only the first matching child of each of these three
     * names is ever read or written.
     */
    private static final QName NUMBER_QNAME = new QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "number");
    private static final QName USERNAME_QNAME = new QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "username");
    private static final QName SHAREDPROFILEKEY_QNAME = new QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "sharedProfileKey");

    public FriendRequestImpl(SchemaType sType) {
        super(sType);
    }


    /**
     * Converts the element's text through BigInteger, so values beyond the range of long are kept.
     * For example, text 42 yields BigInteger 42, and a missing element yields null.
     */
    public BigInteger getNumber() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(NUMBER_QNAME, 0);
            if (target == null) {
                return null;
            }
            return target.getBigIntegerValue();
        }
    }


    /**
     * Returns the live typed node, or null, without converting its text.
     */
    public XmlInteger xgetNumber() {
        synchronized (monitor()) {
            check_orphaned();
            XmlInteger target = null;
            target = (XmlInteger) get_store().find_element_user(NUMBER_QNAME, 0);
            return target;
        }
    }


    /**
     * Adds the number element on the first call and overwrites it afterwards, so at most one
     * number element comes from this method.
     */
    public void setNumber(BigInteger number) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(NUMBER_QNAME, 0);
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user(NUMBER_QNAME);
            }
            target.setBigIntegerValue(number);
        }
    }


    /**
     * Copies the value of the given XmlInteger into the stored node instead of attaching that node
     * to the document.
     */
    public void xsetNumber(XmlInteger number) {
        synchronized (monitor()) {
            check_orphaned();
            XmlInteger target = null;
            target = (XmlInteger) get_store().find_element_user(NUMBER_QNAME, 0);
            if (target == null) {
                target = (XmlInteger) get_store().add_element_user(NUMBER_QNAME);
            }
            target.set(number);
        }
    }


    /**
     * Null here means the username element is absent, not that it holds no text.
     */
    public String getUsername() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(USERNAME_QNAME, 0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }


    public XmlString xgetUsername() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(USERNAME_QNAME, 0);
            return target;
        }
    }


    /**
     * Creates the username element only when missing, then writes the string into it.
     */
    public void setUsername(String username) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(USERNAME_QNAME, 0);
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user(USERNAME_QNAME);
            }
            target.setStringValue(username);
        }
    }


    public void xsetUsername(XmlString username) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_element_user(USERNAME_QNAME, 0);
            if (target == null) {
                target = (XmlString) get_store().add_element_user(USERNAME_QNAME);
            }
            target.set(username);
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
     * Copies sharedProfileKeyBytes into the existing or newly created key element; the passed
     * object itself is not attached.
     */
    public void setSharedProfileKey(KeyBytes sharedProfileKeyBytes) {
        synchronized (monitor()) {
            check_orphaned();
            KeyBytes target = null;
            target = (KeyBytes) get_store().find_element_user(SHAREDPROFILEKEY_QNAME, 0);
            if (target == null) {
                target = (KeyBytes) get_store().add_element_user(SHAREDPROFILEKEY_QNAME);
            }
            target.set(sharedProfileKeyBytes);
        }
    }


    /**
     * Appends a fresh empty key on each call, even when one already exists, while
     * getSharedProfileKey reads index 0 only.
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
