/*
 * Extends the test service with calls to fetch a node's public key and to tell it another node's
 * key.
 */
package uk.ac.ixvania.cs.nds.rpc.test.app;

import java.net.InetSocketAddress;
import java.security.PublicKey;

import uk.ac.ixvania.cs.nds.rpc.RPCException;

public interface ISignableTest extends ITest {

    PublicKey getPublicKey() throws RPCException;

    void notifyPublicKey(InetSocketAddress address, PublicKey public_key) throws RPCException;

}
