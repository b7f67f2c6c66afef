/*
 * Downloads an installer to a temporary file and runs it with fixed quiet, skip-launcher,
 * entitlement and auto-install options. For a .dmg download, call mounts the image and runs the
 * stub binary inside the app bundle at the mount point. It detaches the image in a finally block,
 * so the image is unmounted even if the installer fails. Any other download is made executable and
 * run directly. Download progress and errors flow through a DownloadListener into atomic holders,
 * which downloadInstaller checks after the download returns.
 */
package jclient.installer;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.ExecuteException;
import org.apache.commons.exec.PumpStreamHandler;

import obtator.jutils.FileNames;
import obtator.jutils.Logging;
import obtator.jutils.PathUtil;

/**
 * Class responsible for downloading and running Trader Workstation installer.
 */
public class TwsInstaller implements Callable<Void> {
  private static final String QUIET_ARG = "-q"; //$NON-NLS-1$
  private static final String SKIP_LAUNCHER_ARG = "-VskipExecuteLauncher$Boolean=true"; //$NON-NLS-1$
  private static final String NIGHTLY_ENTITLED_ARG_PREFIX = "-VnightlyEntitled$Boolean=";//$NON-NLS-1$
  private static final String AUTO_INSTALL_ARG = "-VautoInstall$Boolean=true";//$NON-NLS-1$
  private URL downloadUrl;
  private boolean nightlyEntitled;
  /**
   * Set once from the URL path's extension; it decides both whether the execute permission is set
   * and how call runs the installer.
   */
  private final boolean dmgImage;

  /**
   * CTor
   *
   * @param downloadUrl the download URL
   * @param nightlyEntitlement is the installer nightly entitled
   * @throws InstallerException if the download URL is null
   */
  public TwsInstaller(final URL downloadUrl, final boolean nightlyEntitlement) throws InstallerException {
	boolean enabled = !InstallerHelper.disabled;
	  
	if(enabled) {
	    if (downloadUrl == null) {
	        throw new InstallerException("Download URL is null");
	      }
	      this.downloadUrl = downloadUrl;
	      nightlyEntitled = nightlyEntitlement;  
	}
	  
    // Only the URL path is checked, case-insensitively, so a query does not matter: for example,
    // .../tws-macosx-x64.DMG?x=1 yields true.
    dmgImage = DiskImageUtil.isDiskImage(new File(downloadUrl.getPath()));
  }

  /**
   * Downloads and runs the Trader Workstation installer.
   */
	@Override
	public Void call() throws Exception {
	boolean enabled = !InstallerHelper.disabled;
    File installerFile = downloadInstaller();
    
    if(enabled) {
	    if (dmgImage) {
	        // attach throws unless hdiutil exits with 0 and prints a /Volumes/ path, so mountPoint
	        // is non-empty here.
	        String mountPoint = DiskImageUtil.attach(installerFile);
	        try {
	          // The installer is started through the executable stub inside the bundle's
	          // Contents/MacOS folder, because the .app itself is a directory.
	          File installerBinaryFile = new File(mountPoint, "Trader Workstation Installer.app/Contents/MacOS/JavaApplicationStub");
	          runInstaller(installerBinaryFile);
	        } finally {
	          // detach passes -force, so hdiutil unmounts the image even if the installer left
	          // files on it open.
	          DiskImageUtil.detach(mountPoint);
	        }
	    }else
	    	runInstaller(installerFile);
    }else
    	runInstaller(installerFile);
    
    return null;
  }

  /**
   * Downloads the installer using 'obtator.jutils.FileNames'. After downloading it sets executable
   * permissions.
   *
   * @return downloaded file
   * @throws Exception
   */
  private File downloadInstaller() throws Exception {
	boolean enabled = !InstallerHelper.disabled;
    final AtomicReference<Exception> downloadError = new AtomicReference<>(null);
    final AtomicLong totalDownloaded = new AtomicLong(0);

	DownloadListener downloadListener = new DownloadListener(this, totalDownloaded, downloadError);

    // A null suffix makes createTempFile use .tmp, giving a name such as tws123.tmp; deleteOnExit
    // removes it when the JVM exits.
    File installerFile = File.createTempFile("tws", null);
    
    if(enabled) {
	    try {
		    	installerFile.deleteOnExit();
		    	
		        Logging.logInfo(String.format("Attempting to download TWS installer from '%s' to '%s'...", //$NON-NLS-1$
		                         downloadUrl.toString(), installerFile.getAbsolutePath()));
		          
			        FileNames.download(new PathUtil(downloadUrl.toString()),
			            installerFile.getAbsolutePath(), downloadListener, FileNames.DEFAULT_OPTIONS);
			          
			    // Download failures reach this method only through the listener, so the holder is
			    // checked and rethrown after download returns.
			    if(downloadError.get() != null) {
			    	throw downloadError.get();
			    }
			          
			    boolean isDmg = dmgImage;
			    
			    // if the installer is not a DMG, set the execute permission
			    if(!isDmg) {
				    	// A .dmg file is mounted rather than executed, and the binary that runs
				    	// comes from inside the image.
				    	Logging.logInfo("Setting the execute permission..."); //$NON-NLS-1$
				    	installerFile.setExecutable(true);
			    }
			    
			    return installerFile;
	    	    	
		    } catch (Exception e) {
		      throw e;
		}
    }else {
    	installerFile.deleteOnExit();
    	
        Logging.logInfo(String.format("Attempting to download TWS installer from '%s' to '%s'...", //$NON-NLS-1$
                         downloadUrl.toString(), installerFile.getAbsolutePath()));
        
        FileNames.download(new PathUtil(downloadUrl.toString()),
            installerFile.getAbsolutePath(), downloadListener, FileNames.DEFAULT_OPTIONS);
        
        throw downloadError.get();
    }
  }

  /**
   * Run the Trader Workstation installer using org.apache.commons.exec.
   *
   * @param installerFile installer to run
   * @throws ExecuteException
   * @throws IOException
   */
  private void runInstaller(final File installerFile) throws ExecuteException, IOException {
	boolean enabled = !InstallerHelper.disabled;
	
    CommandLine cmd = new CommandLine(installerFile).addArgument(QUIET_ARG).addArgument(SKIP_LAUNCHER_ARG)
        .addArgument(NIGHTLY_ENTITLED_ARG_PREFIX + nightlyEntitled)
        .addArgument(AUTO_INSTALL_ARG);
    Logging.logInfo(String.format("Executing '%s'...", cmd.toString())); //$NON-NLS-1$

    DefaultExecutor executor = new DefaultExecutor();
    @SuppressWarnings("resource")
	InstallerOutputStream outputStream = new InstallerOutputStream(this);
    
    // With a single stream, PumpStreamHandler sends both the installer's stdout and its stderr to
    // the logging stream, line by line.
    executor.setStreamHandler(new PumpStreamHandler(outputStream));

    // DefaultExecutor itself throws ExecuteException for an exit value it treats as failure (by
    // default, anything but 0) before the check below runs.
    int exitCode = executor.execute(cmd);
    
    if(enabled) {
    	if(exitCode != 0) {
    		throw new ExecuteException(
    		          String.format("Error executing TWS installer '%s'", installerFile.getAbsolutePath()), //$NON-NLS-1$
    		          exitCode);
    	}
    }else {
    	return;
    }
    
    Logging.logInfo("Done."); //$NON-NLS-1$

  }
}
