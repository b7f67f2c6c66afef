/*
 * Owns and wires the engine's parts and exposes them to the parts that take it as a TaskContext.
 * Construction builds them in dependency order and, outside test mode, starts the lifecycle last.
 * destroy stops the lifecycle and input before a one-time shutdown of the rest. shutdownCore lets
 * package code run only that shutdown.
 */
package com.ib.nia;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.LogWriter;
import com.ib.nia.control.InputController;
import com.ib.nia.control.Controller;
import com.ib.nia.control.Lifecycle;
import com.ib.nia.control.OutputController;
import com.ib.nia.env.EnvSettings;
import com.ib.nia.env.EnvTracker;
import com.ib.nia.env.NiaEnv;
import com.ib.nia.env.Settings;
import com.ib.nia.histdb.HistoryManager;
import com.ib.nia.histdb.HistoryStore;
import com.ib.nia.model.organizer.Organizer;
import com.ib.nia.model.task.TaskManager;
import com.ib.nia.model.task.TaskContext;
import com.ib.nia.refstore.RefStore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class NiaEngine implements Destroyable, TaskContext
{
	private final NiaEnv config;
	/**
	 * Set once by shutdown, so a later call only logs instead of tearing down again.
	 */
	private final AtomicBoolean destroyed = new AtomicBoolean();
	private final Controller controller;
	private final TaskManager taskManager;
	private final OutputController outputController;
	private final InputController inputController;
	private final Lifecycle lifecycle;
	private final Organizer organizer;
	private final RefStore refStore;
	private final HistoryStore historyStore;
	private final HistoryManager historyManager;
	private final EnvTracker envTracker;
	private final Destroyable closer = new EngineCloser( this);

	
	
	NiaEngine( NiaEnv config)
	{
	    this.config = config;
	    controller = new Controller( config);
	    taskManager = new TaskManager( this);
	    // The output log goes to the test output file in test mode, else to nia_output.txt when
	    // stream logging is on, else null.
	    outputController = new OutputController( openLogStream( config, config.isTestMode() ? config.testOutputFile() : (config.isStreamLogging() ? "nia_output.txt" : null)), controller, config.ioOptions());
	    // The input log depends only on stream logging, so it can be opened in test mode too.
	    inputController = new InputController( config.isTestMode(), config.isStreamLogging() ? openLogStream( config, "nia_input.txt") : null, controller, closer, config.ioOptions());
	    lifecycle = new Lifecycle( inputController);
	    historyStore = new HistoryStore( this.config);
	    historyManager = new HistoryManager( controller, historyStore, this.config);
	    organizer = new Organizer( this, taskManager);
	    envTracker = new EnvTracker( this, config.sessionId().toString());
	    refStore = new RefStore( this, organizer, config.envSettings());
	    
	    // Set here because the reference store's constructor takes the organizer, so the organizer
	    // cannot receive the store when it is constructed.
	    organizer.setRefStore( refStore);
	    
	    inputController.register( this);
	    outputController.attach( this);
	    
	    // in test mode the lifecycle is not started here
	    if (!config.isTestMode())
	    {
	        // Started only after every part is built and registered.
	        lifecycle.start();
	    }
	}
	
	
	
	@Override public InputController inputController()
	{
	    return inputController;
	}
	
	
	
	@Override public OutputController outputController()
	{
	    return outputController;
	}
	
	
	
	@Override public Controller controller()
	{
	    return controller;
	}
	
	
	
	@Override public RefStore refStore()
	{
	    return refStore;
	}
	
	
	
	@Override public Organizer organizer()
	{
	    return organizer;
	}
	
	
	
	@Override public boolean isEnabled()
	{
		return config.isEnabled();
	}
	
	
	
	public TaskManager taskManager()
	{
	    return taskManager;
	}
	
	
	
	public Lifecycle lifecycle()
	{
	    return lifecycle;
	}
	
	
	
	public HistoryManager historyManager()
	{
	    return historyManager;
	}
	
	
	
	public HistoryStore historyStore()
	{
	    return historyStore;
	}
	
	
	
	public EnvTracker envTracker()
	{
		return envTracker;
	}
	
	
	
	public Settings settings()
	{
		return config.settings();
	}
	
	
	
	public EnvSettings envSettings()
	{
		return config.envSettings();
	}

	
	
	public boolean isDestroyed()
	{
		return destroyed.get();
	}
	
	
	
	@Override public void destroy()
	{
		Destroyables.silentDestroy( lifecycle);
		Destroyables.silentDestroy( inputController);
		// Lifecycle and input controller are destroyed on every call, even a repeated one; only
		// shutdown is guarded.
		shutdown();
	}
	
	
	
	private void shutdown()
	{
		// getAndSet makes the check and the flag one atomic step, so only the first of several
		// concurrent callers runs the teardown.
		if (!destroyed.getAndSet( true))
		{
			LogWriter.Info( this, "destroy");

			organizer.reset();
			
			// Parts go down roughly in the reverse order of construction, with the output
			// controller and task manager last.
			Destroyables.silentDestroy( envTracker);
			Destroyables.silentDestroy( refStore);
			Destroyables.silentDestroy( historyManager);
			Destroyables.silentDestroy( historyStore);
			
			Destroyables.silentDestroy( outputController);
			Destroyables.silentDestroy( taskManager);
		}
		else {
			LogWriter.Info( this, "already destroyed"); }
	}
	
	
	private static OutputStream openLogStream( NiaEnv config, String fileName)
	{
	    FileOutputStream out = null;
	    if (fileName != null)
	    {
	        try
	        {
	            // The directory string is joined directly to the name, so it must end in a
	            // separator: "out/" plus nia_input.txt gives out/nia_input.txt. The false argument
	            // truncates any existing file.
	            out = new FileOutputStream( config.outputDirectory() + fileName, false);
	        }
	        catch (IOException e)
	        {
	            // On failure the error is logged and null is returned, so the controller gets no
	            // log stream.
	            LogWriter.Debug( NiaEngine.class, config.outputDirectory(), fileName, e);
	        }
	    }
	    return out;
	}
	
	
	
	static void shutdownCore( NiaEngine c)
	{
		c.shutdown();
	}
}
