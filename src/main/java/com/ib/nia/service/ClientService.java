package com.ib.nia.service;

/**
 * A service that the engine's client opened for a request; closed, it tells the request nothing
 * more.
 */
public interface ClientService
{
	void close();
}
