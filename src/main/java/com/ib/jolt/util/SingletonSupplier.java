package com.ib.jolt.util;

/**
 * Supplier that creates its value on the first {@link #get()} and returns the same instance
 * afterwards.
 */
@DontObfuscate
public abstract class SingletonSupplier<T>
	implements Supplier<T>
{
	private T m_instance;
	
	
	
	protected abstract T createInstance();
	
	
	@Override public synchronized T get()
	{
		if (m_instance == null) {
			m_instance = createInstance(); }
		return m_instance;
	}
}
