/*
 * Stand-in for the node server of the peer-to-peer application that the tuning experiments deploy
 * (only its class name is used here, to find its processes).
 */
package uk.ac.ixvania.cs.stachord.servers;

public class NodeServer {
}
