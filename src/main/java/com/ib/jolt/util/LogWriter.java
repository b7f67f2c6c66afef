package com.ib.jolt.util;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Static logging front end. Each call names its source (an object or a class) and any number of
 * values, which are written space-separated; a trailing {@link Throwable} is logged with its stack
 * trace.
 */
@DontObfuscate
public final class LogWriter
{
	private static final Logger LOG = Logger.getLogger( "com.ib.jolt");
	
	
	
	private LogWriter()
	{
	}
	
	
	
	public static void Debug( Object source, Object... values)
	{
		write( Level.FINE, source, values);
	}
	
	
	public static void Info( Object source, Object... values)
	{
		write( Level.INFO, source, values);
	}
	
	
	public static void Warn( Object source, Object... values)
	{
		write( Level.WARNING, source, values);
	}
	
	
	public static void Error( Object source, Object... values)
	{
		write( Level.SEVERE, source, values);
	}
	
	
	
	private static void write( Level level, Object source, Object[] values)
	{
		if (!LOG.isLoggable( level)) {
			return; }
		StringBuilder sb = new StringBuilder( sourceName( source));
		Throwable thrown = null;
		for (Object v : values) {
			if (v instanceof Throwable && thrown == null) {
				thrown = (Throwable) v;
				continue;
			}
			sb.append( ' ').append( v);
		}
		LogRecord record = new LogRecord( level, sb.toString());
		record.setLoggerName( LOG.getName());
		record.setThrown( thrown);
		LOG.log( record);
	}
	
	
	private static String sourceName( Object source)
	{
		if (source == null) {
			return "null"; }
		Class<?> c = source instanceof Class ? (Class<?>) source : source.getClass();
		return c.getSimpleName().isEmpty() ? c.getName() : c.getSimpleName();
	}
}
