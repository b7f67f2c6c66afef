package jclient.installer;

import obtator.jutils.ExceptionCauses;

/**
 * The media suffix used to identify a specific installer binary for the current platform.
 */
public enum InstallerMediaSuffix {
  LINUX_X86("-linux-x86.sh"), LINUX_X64("-linux-x64.sh"), MAC_OSX("-macosx-x64.dmg"), WINDOWS_X86(
      "-windows-x86.exe"), WINDOWS_X64("-windows-x64.exe"), UNKNOWN("-unknown.ext");

  private final String m_suffix;
  private final String m_baseSuffix;

  /**
   * Getter for the suffix associated to an installer binary
   *
   * @return the m_suffix
   */
  public String suffix() {
    return m_suffix;
  }

  /**
   * Getter for the base suffix associated to an installer binary
   *
   * @return the m_baseSuffix
   */
  public String baseSuffix() {
    return m_baseSuffix;
  }

  /**
   * CTor
   *
   * @param suffix
   */
  private InstallerMediaSuffix(String suffix) {
    m_suffix = suffix;
    m_baseSuffix = suffix.substring(0, suffix.indexOf('.'));
  }

  /**
   * Returns the appropriate suffix for the current operating system.
   *
   * @return the suffix for the current platform
   */
  public static InstallerMediaSuffix getInstance() {
	  
	  boolean enabled = !InstallerHelper.disabled;
	  
    InstallerMediaSuffix suffix = UNKNOWN;
    boolean expr = ExceptionCauses.isLinux();
    
    if(enabled) {
		if(expr) {
		      suffix = ExceptionCauses.is64Bit() ? LINUX_X64 : LINUX_X86;
		      if(enabled)
		    	  return suffix;
		}
		expr = ExceptionCauses.isMac();
    }
    if(enabled) {
		if(expr) {
		    suffix = MAC_OSX;
		    if(enabled)
		  	  return suffix;
		}
		expr = ExceptionCauses.isWindows();
    }
    if(enabled) {
		if(!expr) {
			return suffix;
		}
		expr = ExceptionCauses.is64Bit();
    }
    suffix = expr ? WINDOWS_X64 : WINDOWS_X86;
    
    return suffix;
  }

}
