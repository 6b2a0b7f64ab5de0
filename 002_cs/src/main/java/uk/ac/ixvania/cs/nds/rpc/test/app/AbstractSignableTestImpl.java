/*
 * Base for signable test servers, adding key handling on top of the plain TestImpl answers. Each
 * instance builds its own DSA key pair at construction and exposes the public half through
 * getPublicKey. Peers' keys sent through notifyPublicKey are stored in the TestPublicKeyManager
 * the instance was given. makeKeyPair and generateSHA1SignerId are static helpers; makeKeyPair
 * shares one lazily built generator across all instances.
 */
package uk.ac.ixvania.cs.nds.rpc.test.app;

import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;

import uk.ac.ixvania.cs.nds.p2p.util.SHA1Hash;
import uk.ac.ixvania.cs.nds.rpc.RPCException;
import uk.ac.ixvania.cs.nds.rpc.security.ISignerVerifierFactory;
import uk.ac.ixvania.cs.nds.rpc.test.stream.TestPublicKeyManager;
import uk.ac.ixvania.cs.nds.util.Encoding;

public abstract class AbstractSignableTestImpl extends TestImpl implements ISignableTest, ISignerVerifierFactory {

    public static final String KEY_PAIR_ALGORITHM = "DSA";
    public static final String KEY_PAIR_ALGORITHM_PROVIDER = "SUN";

    public static final String SIGNATURE_ALGORITHM = "SHA1withDSA";
    public static final String SIGNATURE_ALGORITHM_PROVIDER = "SUN";

    private static final int KEY_SIZE = 1024;

    private final static SHA1Hash SHA1_HASHER = new SHA1Hash();
    /**
     * Built on first use by makeKeyPair with a 1024-bit size and a fresh SecureRandom, then reused
     * for every later key pair.
     */
    private static KeyPairGenerator key_pair_generator;

    protected final TestPublicKeyManager public_key_manager;
    protected final KeyPair key_pair;

    public AbstractSignableTestImpl(final TestPublicKeyManager public_key_manager) {
        this.public_key_manager = public_key_manager;
        this.key_pair = makeKeyPair();
    }

    public boolean passByReference(final ITest other, final int i) throws RPCException {
        // The peer is cast to ISignableTest, so a peer not implementing it raises
        // ClassCastException instead of returning an answer.
        return ((ISignableTest) other).equalToThree(i);
    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ISignableTest#getPublicKey()
     */
    public PublicKey getPublicKey() {
        return key_pair.getPublic();
    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ISignableTest#notifyPublicKey(java.net.InetSocketAddress, java.security.PublicKey)
     */
    public void notifyPublicKey(final InetSocketAddress address, final PublicKey public_key) throws RPCException {
        try {
            public_key_manager.storePublicKey(address, public_key);
        } catch (final Exception e) {
            // Any storage failure is wrapped so callers only ever see RPCException, with the
            // message naming the original exception's class.
            throw new RPCException("originally caused by " + e.getClass(), e);
        }
    }

    public TestPublicKeyManager getPublicKeyManager() {
        return public_key_manager;
    }

    public static String generateSHA1SignerId(final PublicKey public_key) {
        // The signer id is the hex form of a SHA-1 hash over the key's encoded bytes, so equal
        // encoded keys give equal ids.
        return Encoding.byteArrayToHex(SHA1_HASHER.hash(public_key.getEncoded()));
    }

    public static KeyPair makeKeyPair() {

        KeyPair key_pair;

        try {

            if (key_pair_generator == null) {

                key_pair_generator = KeyPairGenerator.getInstance(KEY_PAIR_ALGORITHM, KEY_PAIR_ALGORITHM_PROVIDER);
                key_pair_generator.initialize(KEY_SIZE, new SecureRandom());
            }

            key_pair = key_pair_generator.generateKeyPair();
        } catch (final Exception e) {
            // Any failure to obtain, initialise or run the generator yields null, so the
            // constructor does not throw for key problems and key_pair is then null.
            key_pair = null;
        }

        return key_pair;
    }
}
