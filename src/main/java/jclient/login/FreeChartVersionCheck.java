/*
 * Checks the charting library versions. A headless edition passes without loading them.
 */
package jclient.login;

import ibgconnect.Edition;

import jclient.ChartSupport;

import jutils.ErrorLog;

final class FreeChartVersionCheck implements VersionCheck
{
	@Override
	public void check() throws Exception
	{
		if ( ! Edition.isHeadless())
		{
			ChartSupport.init();
			String jchartVersion = ChartSupport.versions.getChartVersion();
			String jcomVersion = ChartSupport.versions.getCommonVersion();

			ErrorLog.info( "jfreechart version =" + jchartVersion );
			ErrorLog.info( "jcommon version =" + jcomVersion );

            // Both versions must match exactly, 1.0.8 and 1.0.12. A mismatch throws a plain
            // Exception, which checkJar handles in its general Throwable branch.
            if ( !(jchartVersion.equals( "1.0.8" ) && jcomVersion
                    .equals( "1.0.12" )) ) 
            {
				throw new Exception( "Version Exception" );
			}
		}
	}
}
