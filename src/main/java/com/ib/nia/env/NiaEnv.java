package com.ib.nia.env;

import com.ib.jolt.util.DontObfuscate;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The environment that an engine is built with: its mode, where its logs go and its settings.
 */
@DontObfuscate
public class NiaEnv
{
	private final boolean testMode;
	private final String testOutputFile;
	private final boolean streamLogging;
	private final String outputDirectory;
	private final Settings settings;
	private final EnvSettings envSettings;
	private final boolean enabled;
	private final UUID sessionId = UUID.randomUUID();
	
	
	/**
	 * @param outputDirectory the folder of the log files, ending with a separator
	 * @param testOutputFile the file that takes the output in test mode
	 */
	public NiaEnv( boolean testMode, String testOutputFile, boolean streamLogging, String outputDirectory, Settings settings, EnvSettings envSettings, boolean enabled)
	{
		this.testMode = testMode;
		this.testOutputFile = testOutputFile;
		this.streamLogging = streamLogging;
		this.outputDirectory = outputDirectory;
		this.settings = settings;
		this.envSettings = envSettings;
		this.enabled = enabled;
	}
	
	
	public boolean isTestMode()
	{
		return testMode;
	}
	
	
	public String testOutputFile()
	{
		return testOutputFile;
	}
	
	
	/** Whether the engine's input and output are copied to log files. */
	public boolean isStreamLogging()
	{
		return streamLogging;
	}
	
	
	public String outputDirectory()
	{
		return outputDirectory;
	}
	
	
	/** The encoding of the engine's input and output streams. */
	public Charset ioOptions()
	{
		return StandardCharsets.UTF_8;
	}
	
	
	public UUID sessionId()
	{
		return sessionId;
	}
	
	
	public Settings settings()
	{
		return settings;
	}
	
	
	public EnvSettings envSettings()
	{
		return envSettings;
	}
	
	
	public boolean isEnabled()
	{
		return enabled;
	}
}
