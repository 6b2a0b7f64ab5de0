/*
 * Round-trip tests for the generated profile beans: buildProfile fills a document through the
 * addNew and set accessors, the XML text is parsed back with the generated factory, and each value
 * is compared with what went in. The first test also checks that the namespace appears in the text
 * and that the parsed document validates. The second test removes one child through the DOM view
 * before serialising, then expects parsing to succeed and validation to fail. The helpers share no
 * state apart from the constant key arrays.
 */
package uk.ac.ixvaNia.cs.hostBrb5.peerBook.privateProfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

public class PrivateProfileDocumentTest {

    /**
     * Key bytes of distinct lengths, so a swapped shared, public or private key fails the array
     * comparisons.
     */
    private static final byte[] SHARED = {1, 2, 3};
    private static final byte[] PUBLIC = {4, 5};
    private static final byte[] PRIVATE = {6, 7, 8, 9};

    @Test
    public void profileSavedAsXmlParsesBackWithEveryValueAndValidates() throws Exception {

        String xml = buildProfile().xmlText();
        assertTrue(xml.contains("http://host-brb5.cs.st-andrews.ac.uk/PeerBook/PrivateProfile"));

        // Parses the text into a new document, so everything read below comes from the serialised
        // XML, not from the beans that built it.
        PrivateProfileDocument document = PrivateProfileDocument.Factory.parse(xml);
        assertTrue(document.validate());

        PrivateProfile profile = document.getPrivateProfile();
        assertArrayEquals(SHARED, profile.getSharedProfileKey().getByteArrayValue());

        FriendKeyList friend_keys = profile.getFriendKeyList();
        assertEquals(2, friend_keys.sizeOfFriendKeyArray());
        assertEquals("alice", friend_keys.getFriendKeyArray(0).getName());
        assertEquals("bob", friend_keys.getFriendKeyArray(1).getName());
        assertArrayEquals(new byte[] {11}, friend_keys.getFriendKeyArray(0).getSharedProfileKey().getByteArrayValue());
        assertArrayEquals(new byte[] {12}, friend_keys.getFriendKeyArray(1).getSharedProfileKey().getByteArrayValue());

        assertArrayEquals(PUBLIC, profile.getPersonalKeyPair().getPublicKey().getByteArrayValue());
        assertArrayEquals(PRIVATE, profile.getPersonalKeyPair().getPrivateKey().getByteArrayValue());

        PrivateMessageList messages = profile.getPrivateMessageList();
        assertEquals(BigInteger.valueOf(2), messages.getPrivateMessageCounter());
        assertEquals(2, messages.sizeOfPrivateMessageArray());
        // Index 1 is the second message added, so its number, sender, text and date all come from
        // the addMessage call with number 2.
        PrivateMessage second = messages.getPrivateMessageArray(1);
        assertEquals(BigInteger.valueOf(2), second.getNumber());
        assertEquals("bob", second.getFromName());
        // The text contains XML markup characters, so equality here shows they were escaped on
        // writing and restored on parsing.
        assertEquals("see you <there> & then", second.getMessage());
        // Compares instants in milliseconds rather than Calendar objects, since the parsed
        // Calendar need not equal the built one field for field.
        assertEquals(sentDate(2).getTimeInMillis(), second.getSentDate().getTimeInMillis());
        assertEquals("hello", messages.getPrivateMessageArray(0).getMessage());

        FriendRequestList requests = profile.getFriendRequestList();
        assertEquals(BigInteger.ONE, requests.getFriendRequestCounter());
        FriendRequest request = requests.getFriendRequestArray(0);
        assertEquals(BigInteger.ONE, request.getNumber());
        assertEquals("carol", request.getUsername());
        assertArrayEquals(new byte[] {13}, request.getSharedProfileKey().getByteArrayValue());
    }

    @Test
    public void profileMissingARequiredElementParsesButDoesNotValidate() throws Exception {

        PrivateProfileDocument complete = buildProfile();
        // Removes the friend request's shared key element from the built document's live DOM; the
        // change shows up in xmlText because the DOM node is a view of the same store.
        complete.getPrivateProfile().getFriendRequestList().getFriendRequestArray(0).getDomNode()
                .removeChild(complete.getPrivateProfile().getFriendRequestList().getFriendRequestArray(0).getSharedProfileKey().getDomNode());

        // Factory.parse does not validate, so the incomplete XML parses and its other values stay
        // readable; only validate reports the missing element.
        PrivateProfileDocument document = PrivateProfileDocument.Factory.parse(complete.xmlText());
        assertEquals("carol", document.getPrivateProfile().getFriendRequestList().getFriendRequestArray(0).getUsername());
        assertFalse(document.validate());
    }

    private static PrivateProfileDocument buildProfile() {

        PrivateProfileDocument document = PrivateProfileDocument.Factory.newInstance();
        PrivateProfile profile = document.addNewPrivateProfile();
        profile.addNewSharedProfileKey().setByteArrayValue(SHARED);

        FriendKeyList friend_keys = profile.addNewFriendKeyList();
        addFriendKey(friend_keys, "alice", (byte) 11);
        addFriendKey(friend_keys, "bob", (byte) 12);

        KeyPair key_pair = profile.addNewPersonalKeyPair();
        key_pair.addNewPublicKey().setByteArrayValue(PUBLIC);
        key_pair.addNewPrivateKey().setByteArrayValue(PRIVATE);

        PrivateMessageList messages = profile.addNewPrivateMessageList();
        messages.setPrivateMessageCounter(BigInteger.valueOf(2));
        addMessage(messages, 1, "alice", "hello");
        addMessage(messages, 2, "bob", "see you <there> & then");

        FriendRequestList requests = profile.addNewFriendRequestList();
        requests.setFriendRequestCounter(BigInteger.ONE);
        FriendRequest request = requests.addNewFriendRequest();
        request.setNumber(BigInteger.ONE);
        request.setUsername("carol");
        request.addNewSharedProfileKey().setByteArrayValue(new byte[] {13});

        return document;
    }

    private static void addFriendKey(FriendKeyList friend_keys, String name, byte key) {

        FriendKeyMapping friend_key = friend_keys.addNewFriendKey();
        friend_key.setName(name);
        friend_key.addNewSharedProfileKey().setByteArrayValue(new byte[] {key});
    }

    private static void addMessage(PrivateMessageList messages, int number, String from, String text) {

        PrivateMessage message = messages.addNewPrivateMessage();
        message.setNumber(BigInteger.valueOf(number));
        message.setSentDate(sentDate(number));
        message.setFromName(from);
        message.setMessage(text);
    }

    private static Calendar sentDate(int day) {

        // clear zeroes every field, milliseconds included, before the fixed UTC time is set, so
        // two calls with the same day give the same instant and the millisecond comparison above
        // is exact.
        Calendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        date.clear();
        date.set(2010, Calendar.MARCH, day, 12, 30, 0);
        return date;
    }
}
