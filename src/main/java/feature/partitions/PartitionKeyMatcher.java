/*
 * Base for key matchers, with two shared instances exposed as public static fields.
 */
package feature.partitions;

import jclient.AppContext;

public abstract class PartitionKeyMatcher {

	private static AppContext getContext() {
		return AppContext.getInstance();
	}

	public static PartitionKeyMatcher defaultMatcher = new DefaultKeyMatcher(); 
	public static PartitionKeyMatcher alternateMatcher = new AlternateKeyMatcher(); 

	/**
	 * Each subclass decides whether a given key matches.
	 */
	public abstract boolean matches(String key);

}
