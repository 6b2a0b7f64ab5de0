/*
 * Keeps an ordered, repeatable list of friendKey child elements, each a FriendKeyMapping, in an
 * XmlBeans store. Every method takes the store's shared monitor and calls check_orphaned before
 * touching the store, so a list detached from its document throws at once and calls from different
 * threads on one document run one at a time. Reads and writes then reach the store by element name
 * and position.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.impl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyList;
import uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile.FriendKeyMapping;

/**
 * An XML friendKeyList.
 *
 * This is a complex type.
 */
public class FriendKeyListImpl extends XmlComplexContentImpl implements FriendKeyList {

    private static final long serialVersionUID = 1L;

    /**
     * Name that every method uses to select the friendKey children; children with other names
     * under the same parent are ignored.
     */
    private static final QName FRIEND_KEY_QNAME = new QName("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile", "friendKey");

    public FriendKeyListImpl(SchemaType sType) {
        super(sType);
    }


    /**
     * Returns a new array that is a snapshot, of zero length when there are no friendKey children.
     * Later adds or removals do not change it, though each entry is a live element.
     */
    public FriendKeyMapping[] getFriendKeyArray() {
        synchronized (monitor()) {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(FRIEND_KEY_QNAME, targetList);
            FriendKeyMapping[] result = new FriendKeyMapping[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }


    /**
     * An index past the end makes the store return null, which becomes IndexOutOfBoundsException.
     * For example, with two keys, i = 2 throws.
     */
    public FriendKeyMapping getFriendKeyArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            FriendKeyMapping target = null;
            target = (FriendKeyMapping) get_store().find_element_user(FRIEND_KEY_QNAME, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }


    public int sizeOfFriendKeyArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(FRIEND_KEY_QNAME);
        }
    }


    /**
     * Makes the friendKey children match the given array in number and content, replacing what was
     * there.
     */
    public void setFriendKeyArray(FriendKeyMapping[] friendKeyArray) {
        synchronized (monitor()) {
            check_orphaned();
            arraySetterHelper(friendKeyArray, FRIEND_KEY_QNAME);
        }
    }


    /**
     * Copies friendKey's content into the existing element at i. It never creates an element, so i
     * must be below sizeOfFriendKeyArray().
     */
    public void setFriendKeyArray(int i, FriendKeyMapping friendKey) {
        synchronized (monitor()) {
            check_orphaned();
            FriendKeyMapping target = null;
            target = (FriendKeyMapping) get_store().find_element_user(FRIEND_KEY_QNAME, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            target.set(friendKey);
        }
    }


    /**
     * Inserts an empty element at position i, moves later entries up one, and returns the new
     * element to be filled. addNewFriendKey appends instead.
     */
    public FriendKeyMapping insertNewFriendKey(int i) {
        synchronized (monitor()) {
            check_orphaned();
            FriendKeyMapping target = null;
            target = (FriendKeyMapping) get_store().insert_element_user(FRIEND_KEY_QNAME, i);
            return target;
        }
    }


    public FriendKeyMapping addNewFriendKey() {
        synchronized (monitor()) {
            check_orphaned();
            FriendKeyMapping target = null;
            target = (FriendKeyMapping) get_store().add_element_user(FRIEND_KEY_QNAME);
            return target;
        }
    }


    public void removeFriendKey(int i) {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element(FRIEND_KEY_QNAME, i);
        }
    }
}
