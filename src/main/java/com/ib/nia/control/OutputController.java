package com.ib.nia.control;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.LogWriter;
import com.ib.nia.model.task.TaskContext;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * The engine's output. A copy of it goes to the log stream when there is one; the stream is closed
 * when the controller is destroyed.
 */
public class OutputController implements Destroyable
{
	private final Writer log;
	private final Controller controller;
	private TaskContext context;
	
	
	/**
	 * @param log where the output is copied; null for none
	 */
	public OutputController( OutputStream log, Controller controller, Charset encoding)
	{
		this.log = log == null ? null : new OutputStreamWriter( log, encoding);
		this.controller = controller;
	}
	
	
	/** Starts the output of the engine. */
	public synchronized void attach( TaskContext context)
	{
		this.context = context;
		LogWriter.Debug( this, "attached", context.isEnabled() ? "enabled" : "disabled");
	}
	
	
	@Override public synchronized void destroy()
	{
		context = null;
		Destroyables.silentClose( log);
	}
}
