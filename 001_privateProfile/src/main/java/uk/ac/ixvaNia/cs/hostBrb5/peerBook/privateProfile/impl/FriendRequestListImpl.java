/*
 * Stores a friendRequestCounter integer and a repeatable sequence of friendRequest elements, each
 * a FriendRequest. The counter uses the find-or-create single-value pattern, and the requests use
 * index-based list operations, all under the store monitor after an orphan check. The counter and
 * the list are independent. No method here changes the counter when requests are added, inserted
 * or removed, so any caller that relies on it must update it itself.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequest;
import uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendRequestList;

/**
 * An XML friendRequestList.
 *
 * This is a complex type.
 */
public class FriendRequestListImpl extends XmlComplexContentImpl implements FriendRequestList {

    private static final long serialVersionUID = 1L;

    /**
     * These two names select the children: the single counter and the repeated request entries.
     */
    private static final QName FRIENDREQUESTCOUNTER_QNAME = new QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "friendRequestCounter");
    private static final QName FRIENDREQUEST_QNAME = new QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "friendRequest");

    public FriendRequestListImpl(SchemaType sType) {
        super(sType);
    }


    /**
     * Returns null when no counter element exists; otherwise returns its text as a BigInteger.
     */
    public BigInteger getFriendRequestCounter() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(FRIENDREQUESTCOUNTER_QNAME, 0);
            if (target == null) {
                return null;
            }
            return target.getBigIntegerValue();
        }
    }


    /**
     * Returns the live typed counter node, so writes through it change the document; returns null
     * when absent.
     */
    public XmlInteger xgetFriendRequestCounter() {
        synchronized (monitor()) {
            check_orphaned();
            XmlInteger target = null;
            target = (XmlInteger) get_store().find_element_user(FRIENDREQUESTCOUNTER_QNAME, 0);
            return target;
        }
    }


    /**
     * Creates the counter on the first write and overwrites it afterwards. For example, after
     * setting 3, getFriendRequestCounter returns 3 whatever the size of the request list.
     */
    public void setFriendRequestCounter(BigInteger friendRequestCounter) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(FRIENDREQUESTCOUNTER_QNAME, 0);
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user(FRIENDREQUESTCOUNTER_QNAME);
            }
            target.setBigIntegerValue(friendRequestCounter);
        }
    }


    public void xsetFriendRequestCounter(XmlInteger friendRequestCounter) {
        synchronized (monitor()) {
            check_orphaned();
            XmlInteger target = null;
            target = (XmlInteger) get_store().find_element_user(FRIENDREQUESTCOUNTER_QNAME, 0);
            if (target == null) {
                target = (XmlInteger) get_store().add_element_user(FRIENDREQUESTCOUNTER_QNAME);
            }
            target.set(friendRequestCounter);
        }
    }


    /**
     * Returns a snapshot array of the current requests, of zero length when there are none. Each
     * entry is a live element.
     */
    public FriendRequest[] getFriendRequestArray() {
        synchronized (monitor()) {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(FRIENDREQUEST_QNAME, targetList);
            FriendRequest[] result = new FriendRequest[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }


    /**
     * A position with no element makes the store return null, which becomes
     * IndexOutOfBoundsException. For example, with one request, i = 1 throws.
     */
    public FriendRequest getFriendRequestArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            FriendRequest target = null;
            target = (FriendRequest) get_store().find_element_user(FRIENDREQUEST_QNAME, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }


    public int sizeOfFriendRequestArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(FRIENDREQUEST_QNAME);
        }
    }


    /**
     * Makes the friendRequest children match the given array in number and content; the counter is
     * not touched.
     */
    public void setFriendRequestArray(FriendRequest[] friendRequestArray) {
        synchronized (monitor()) {
            check_orphaned();
            arraySetterHelper(friendRequestArray, FRIENDREQUEST_QNAME);
        }
    }


    /**
     * Overwrites the content of the request already at i. It never adds one, so i must be below
     * sizeOfFriendRequestArray().
     */
    public void setFriendRequestArray(int i, FriendRequest friendRequest) {
        synchronized (monitor()) {
            check_orphaned();
            FriendRequest target = null;
            target = (FriendRequest) get_store().find_element_user(FRIENDREQUEST_QNAME, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            target.set(friendRequest);
        }
    }


    /**
     * Inserts an empty request at position i, shifts later ones up, and returns the new element to
     * be filled.
     */
    public FriendRequest insertNewFriendRequest(int i) {
        synchronized (monitor()) {
            check_orphaned();
            FriendRequest target = null;
            target = (FriendRequest) get_store().insert_element_user(FRIENDREQUEST_QNAME, i);
            return target;
        }
    }


    public FriendRequest addNewFriendRequest() {
        synchronized (monitor()) {
            check_orphaned();
            FriendRequest target = null;
            target = (FriendRequest) get_store().add_element_user(FRIENDREQUEST_QNAME);
            return target;
        }
    }


    /**
     * Removes the request at i and shifts later ones down; the counter keeps its old value.
     */
    public void removeFriendRequest(int i) {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element(FRIENDREQUEST_QNAME, i);
        }
    }
}
