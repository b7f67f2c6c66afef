package com.ib.jolt.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads classes of plug-in jars. Each jar gets one class loader, kept for later loads.
 */
@DontObfuscate
public final class JarLoader
{
	private static final JarLoader INSTANCE = new JarLoader();
	
	private final Map<File, ClassLoader> m_loaders = new HashMap<File, ClassLoader>();
	
	
	
	private JarLoader()
	{
	}
	
	
	
	public static JarLoader getInstance()
	{
		return INSTANCE;
	}
	
	
	/**
	 * Loads a class from a jar in a directory.
	 * 
	 * @throws FileNotFoundException if the jar is not there
	 * @throws ClassNotFoundException if the jar does not hold the class
	 */
	public Class<?> loadClassFromJar( String directory, String jarName, String className)
		throws FileNotFoundException, MalformedURLException, ClassNotFoundException
	{
		File jar = new File( directory, jarName).getAbsoluteFile();
		ClassLoader loader;
		synchronized (m_loaders) {
			loader = m_loaders.get( jar);
			if (loader == null) {
				if (!jar.isFile()) {
					throw new FileNotFoundException( jar.getPath()); }
				loader = new URLClassLoader( new URL[] { jar.toURI().toURL() }, JarLoader.class.getClassLoader());
				m_loaders.put( jar, loader);
			}
		}
		return Class.forName( className, true, loader);
	}
}
