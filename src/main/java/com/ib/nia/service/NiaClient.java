package com.ib.nia.service;

/**
 * The application's client of the analytics engine, through which requests open their services.
 */
public class NiaClient
{
	private final RequestServices services = new RequestServices();


	public RequestServices service()
	{
		return services;
	}
}
