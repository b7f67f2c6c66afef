package com.ib.nia;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.DontObfuscate;
import com.ib.nia.env.NiaEnv;
import com.ib.nia.service.NiaService;

/**
 * What the application sees of the analytics engine: its service, its environment and its debug
 * controller.
 */
@DontObfuscate
public interface NiaApi extends Destroyable
{
	NiaService service();
	
	NiaEnv env();
	
	DebugController debug();
}
