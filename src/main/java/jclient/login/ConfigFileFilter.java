package jclient.login;

import java.io.File;
import java.io.FilenameFilter;

import belvalio.Settings;

/** Accepts the xml files, other than the primary config file, whose names start with the settings root. */
class ConfigFileFilter implements FilenameFilter
{
	@Override
	public boolean accept( File dir, String name){
		// All checks use the lowercased name.
		String lcName = name.toLowerCase();
		// Directories and other non-files are rejected before any name checks.
		boolean accept = new File( dir, name).isFile(); 
		// skip primary config file
		 if ( accept )
			 accept = ! ( lcName.equals( Settings.ROOT + ".xml") );
		 // only allow files starting with the root name
		 if ( accept )
			 accept =  lcName.startsWith( Settings.ROOT );
		 // only allow files with xml ext
		 if ( accept )
			 accept = lcName.endsWith( ".xml" );
		return accept;
	}
	final DesktopSession desktop;
	ConfigFileFilter( DesktopSession desktop_) { desktop = desktop_;	}
}
