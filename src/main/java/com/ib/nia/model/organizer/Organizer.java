package com.ib.nia.model.organizer;

import com.ib.nia.model.task.TaskManager;
import com.ib.nia.model.task.TaskContext;
import com.ib.nia.refstore.RefStore;

/**
 * Stand-in for the organizer of the engine's models, which reads the reference store and hands
 * work to the task manager.
 */
public class Organizer
{
	private final TaskContext context;
	private final TaskManager taskManager;
	private RefStore refStore;
	
	
	public Organizer( TaskContext context, TaskManager taskManager)
	{
		this.context = context;
		this.taskManager = taskManager;
	}
	
	
	/** Set once the reference store is built, which itself needs the organizer. */
	public synchronized void setRefStore( RefStore refStore)
	{
		this.refStore = refStore;
	}
	
	
	/** Lets go of the reference store, before the store is destroyed. */
	public synchronized void reset()
	{
		refStore = null;
	}
}
