package com.ib.jolt.util;

/**
 * Factories and wrappers for {@link Consumer}s.
 */
@DontObfuscate
public final class Consumers
{
	private static final Consumer<Object> NOTHING = value -> { };
	
	
	
	private Consumers()
	{
	}
	
	
	
	/** A consumer that ignores every value. */
	@SuppressWarnings("unchecked")
	public static <T> Consumer<T> doNothing()
	{
		return (Consumer<T>) NOTHING;
	}
	
	
	/** The given consumer, or one that ignores every value when it is null. */
	public static <T> Consumer<T> notNull( Consumer<T> consumer)
	{
		return consumer != null ? consumer : Consumers.<T>doNothing();
	}
	
	
	/** A consumer that stores each value in the holder. */
	public static <T> Consumer<T> forHolder( final Holder<? super T> holder)
	{
		return value -> holder.set( value);
	}
	
	
	/**
	 * A consumer that passes a value on only when it differs from the last value passed on; the
	 * first value always goes through.
	 */
	public static <T> Consumer<T> ifChanged( final Consumer<? super T> target)
	{
		return new Consumer<T>() {
			private boolean m_hasLast;
			private T m_last;
			
			@Override public synchronized void consume( T value)
			{
				if (m_hasLast && Objects.equals( m_last, value)) {
					return; }
				m_hasLast = true;
				m_last = value;
				target.consume( value);
			}
		};
	}
}
