package com.ib.jolt.util;

import java.util.Collections;
import java.util.Iterator;

/**
 * Null-safe helpers for {@link Iterable}s.
 */
@DontObfuscate
public final class Iterables
{
	private Iterables()
	{
	}
	
	
	
	/** The iterable itself, or an empty one for null, so it can go straight into a for loop. */
	public static <T> Iterable<T> notNull( Iterable<T> iterable)
	{
		return iterable != null ? iterable : Collections.<T>emptyList();
	}
	
	
	/** The first element, or null when the iterable is null or empty. */
	public static <T> T first( Iterable<T> iterable)
	{
		if (iterable == null) {
			return null; }
		Iterator<T> it = iterable.iterator();
		return it.hasNext() ? it.next() : null;
	}
	
	
	/** True when every element passes the predicate; true for an empty or null iterable. */
	public static <T> boolean all( Iterable<T> iterable, Predicate<? super T> predicate)
	{
		for (T element : notNull( iterable)) {
			if (!predicate.apply( element)) {
				return false; }
		}
		return true;
	}
}
