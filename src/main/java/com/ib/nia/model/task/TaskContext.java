package com.ib.nia.model.task;

import com.ib.nia.control.InputController;
import com.ib.nia.control.Controller;
import com.ib.nia.control.OutputController;
import com.ib.nia.model.organizer.Organizer;
import com.ib.nia.refstore.RefStore;

/**
 * The parts of the engine that its tasks reach.
 */
public interface TaskContext
{
	InputController inputController();
	
	OutputController outputController();
	
	Controller controller();
	
	RefStore refStore();
	
	Organizer organizer();
	
	boolean isEnabled();
}
