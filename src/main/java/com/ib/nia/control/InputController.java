package com.ib.nia.control;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Destroyables;
import com.ib.nia.model.task.TaskContext;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The engine's input. A copy of it goes to the log stream when there is one. When the input ends,
 * the closer shuts the engine down.
 */
public class InputController implements Destroyable
{
	private final boolean testMode;
	private final Writer log;
	private final Controller controller;
	private final Destroyable closer;
	private final AtomicBoolean closed = new AtomicBoolean();
	private TaskContext context;
	
	
	/**
	 * @param log where the input is copied; null for none
	 * @param closer shuts the engine down once the input has ended
	 */
	public InputController( boolean testMode, OutputStream log, Controller controller, Destroyable closer, Charset encoding)
	{
		this.testMode = testMode;
		this.log = log == null ? null : new OutputStreamWriter( log, encoding);
		this.controller = controller;
		this.closer = closer;
	}
	
	
	/** Hands the input on to the engine from now on. */
	public synchronized void register( TaskContext context)
	{
		this.context = context;
	}
	
	
	/** Ends the input once: the log is closed and the engine shut down. */
	@Override public void destroy()
	{
		if (closed.getAndSet( true)) {
			return; }
		synchronized (this) {
			context = null;
		}
		Destroyables.silentClose( log);
		closer.destroy();
	}
}
