/*
 * Runnable that shuts down the IA environment. It then clears the context's IA-running flag and
 * marks itself stopped, even when the shutdown throws.
 */
package jclient.login;

import elradex.AppEnvironment;

import jclient.AppContext;

import jutils.ErrorLog;

public class IaStopper implements Runnable
{
	   public static final String ia_stopper_name = "IA Stopper";
	   private final boolean closeOnly;
	   private boolean stopped = false;

	   public boolean isStopped()
	   {
	       return stopped;
	   }

	   AppContext getClientInstance()
	   {
	       return AppContext.getInstance();
	   }

	   public IaStopper(boolean closeOnly)
	   {
		   this.closeOnly = closeOnly;
	   }

	   @Override
	   public void run()
	   {
			try
			{
				ErrorLog.info( "Started shutdown IA session");
				AppEnvironment.getInstance().shutdown();
				ErrorLog.info( "Finished shutdown IA session");
			}
			catch(Exception e) { ErrorLog.error( "Error shutting down IA", e); }
			finally
			{
				boolean wasIaRunning = getClientInstance().isIaRunning();
				getClientInstance().setIaRunning(false);

				// onIaStopped fires only when IA was running beforehand and closeOnly is false.
				// With closeOnly true, the flag is just cleared.
				if (!closeOnly && wasIaRunning)
				{
					getClientInstance().onIaStopped();
				}

				this.stopped = true;
			}
	}
}
