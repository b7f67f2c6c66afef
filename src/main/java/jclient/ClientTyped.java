/*
 * Reports which client type an object belongs to and whether it is active.
 */
package jclient;

public interface ClientTyped {
	IObservedEcClient.ClientType getClientType();
	boolean isActive();

}
