package com.ib.nia.control;

import com.ib.nia.env.NiaEnv;

/**
 * The engine's central controller, which the input, output and history parts share.
 */
public class Controller
{
	private final NiaEnv config;
	
	
	public Controller( NiaEnv config)
	{
		this.config = config;
	}
}
