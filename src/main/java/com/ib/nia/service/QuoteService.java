package com.ib.nia.service;

/**
 * The quotes of the contracts of a quote request, until it is closed.
 */
public class QuoteService implements ClientService
{
	private final RequestServices services;
	private final QuoteRequest request;


	QuoteService( RequestServices services, QuoteRequest request)
	{
		this.services = services;
		this.request = request;
	}


	public QuoteRequest getRequest()
	{
		return request;
	}


	@Override public void close()
	{
		services.closed( this);
	}
}
