package com.ib.nia.env;

import java.util.Properties;

/**
 * Settings of the environment that the engine runs in, such as the servers it reaches; read once
 * at start.
 */
public class EnvSettings
{
	private final Properties properties;
	
	
	public EnvSettings( Properties properties)
	{
		this.properties = properties;
	}
}
