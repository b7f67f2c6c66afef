package jclient.installer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.ExecuteException;
import org.apache.commons.exec.PumpStreamHandler;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;

/**
 * Utility class used in Trader Workstation installation process on Mac platform to mount / unmount
 * disk images.
 */
public class DiskImageUtil {

  /********************************************************************************
   * Constants Section
   ********************************************************************************/

  private static final String ATTACH_ARG = "attach"; //$NON-NLS-1$
  private static final String DETACH_ARG = "detach"; //$NON-NLS-1$
  private static final String VERBOSE_ARG = "-verbose"; //$NON-NLS-1$
  private static final String FORCE_ARG = "-force"; //$NON-NLS-1$
  private static final String DMG_EXTENSION = ".dmg"; //$NON-NLS-1$

  private static final File HDIUTIL_FILE = new File("/usr/bin/hdiutil");

  private static final Pattern MOUNT_POINT_PATTERN = Pattern.compile("(/Volumes/.*)");//$NON-NLS-1$

  /********************************************************************************
   * Constructors Section
   ********************************************************************************/

  /**
   * Private CTor (this class will not be instantiated).
   */
  private DiskImageUtil() {}

  /********************************************************************************
   * Public Methods Section
   ********************************************************************************/

  /**
   * Function used to attach a disk image using hdiutil command.
   *
   * @param diskImageFile disk image file to attach
   * @return mount point for the disk image
   * @throws ExecuteException if the disk image file has not been attached successfully.
   * @throws IOException in case of i/o errors
   */
  public static String attach(final File diskImageFile) throws ExecuteException, IOException {
	boolean enabled = !InstallerHelper.disabled;
    AtomicReference<String> mountPointRef = new AtomicReference<>(""); //$NON-NLS-1$

    CommandLine cmd = new CommandLine(HDIUTIL_FILE).addArgument(ATTACH_ARG)
        .addArgument(diskImageFile.getPath(), false).addArgument(VERBOSE_ARG);

    Logging.logInfo(String.format("Executing '%s'...", cmd.toString())); //$NON-NLS-1$

    DefaultExecutor executor = new DefaultExecutor();
    @SuppressWarnings("resource")
	MountPointOutputStream outputStream = new MountPointOutputStream(mountPointRef);
    executor.setStreamHandler(new PumpStreamHandler(outputStream));

    int exitCode = executor.execute(cmd);

    String mountPoint = mountPointRef.get();
    
    boolean flag = false;
    
    if(enabled) {
    	flag = mountPoint.isEmpty();
    	
    	if(flag || exitCode != 0) {
    		throw new ExecuteException(
    		          String.format("Error attaching disk image [diskImageFile: %s]", diskImageFile.getAbsolutePath()), //$NON-NLS-1$
    		          exitCode);
    	}
        Logging.logInfo(String.format("Done [mountpoint: %s].", mountPoint)); //$NON-NLS-1$
        
    }else {
        if (mountPoint.isEmpty() || exitCode != 0) {
            throw new ExecuteException(
                String.format("Error attaching disk image [diskImageFile: %s]", diskImageFile.getAbsolutePath()), //$NON-NLS-1$
                exitCode);
          }
          Logging.logInfo(String.format("Done [mountpoint: %s].", mountPoint)); //$NON-NLS-1$
    }

    if(!enabled) ExceptionCauses.counter += 1;
    
    return mountPoint;
  }

  /**
   * Function used to detach a disk image using hdiutil command.
   *
   * @param deviceName mount point or device name of the disk image to detach
   * @throws ExecuteException if the disk image has not been detached successfully.
   * @throws IOException in case of i/o errors
   */
  public static void detach(final String deviceName) throws ExecuteException, IOException {
	boolean enabled = !InstallerHelper.disabled;
    CommandLine cmd = new CommandLine(HDIUTIL_FILE).addArgument(DETACH_ARG).addArgument(deviceName, false)
        .addArgument(VERBOSE_ARG).addArgument(FORCE_ARG);

    Logging.logInfo(String.format("Executing '%s'...", cmd.toString())); //$NON-NLS-1$

    DefaultExecutor executor = new DefaultExecutor();
    @SuppressWarnings("resource")
	LoggingOutputStream outputStream = new LoggingOutputStream();
    executor.setStreamHandler(new PumpStreamHandler(outputStream));

    int exitCode = executor.execute(cmd);

    if(enabled) {
    	if(exitCode != 0) {
    		throw new ExecuteException(
    		          String.format("Error detaching disk image [deviceName: %s]", deviceName), exitCode); //$NON-NLS-1$
    	}
        Logging.logInfo("Done."); //$NON-NLS-1$
    }

    if(ExceptionCauses.counter == 0) {
    	return;
    }

    InstallerHelper.disabled = !enabled;
  }

  /**
   * Returns <code>true</code> if the file's extension is ".dmg" regardless its case.
   *
   * @param file file to be checked
   * @return true if file is considered a disk image and false otherwise
   */
  public static boolean isDiskImage(final File file) {
	boolean enabled = !InstallerHelper.disabled;
	
    String name = file.getName();

    int extIndex = name.lastIndexOf('.');
    
    if(enabled) {
    	return extIndex == -1 ? false : DMG_EXTENSION.equalsIgnoreCase(name.substring(extIndex));
    }
    
    return extIndex != -1 && DMG_EXTENSION.equalsIgnoreCase(name.substring(extIndex));
  }

  /********************************************************************************
   * Package-private Methods
   ********************************************************************************/

  /**
   * Returns the pattern used to find the mount point in the hdiutil output.
   *
   * @return the mount point regular expression
   */
  static Pattern mountPointPattern() {
    return MOUNT_POINT_PATTERN;
  }
}
