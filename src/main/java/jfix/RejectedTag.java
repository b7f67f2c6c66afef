/*
 * Immutable record of a rejected tag that holds its id, a delayed flag, an id list and an API
 * access string, with identity defined by the tag id alone.
 */
package jfix;

import jutils.ErrorLog;

public class RejectedTag {
	private final String tagId;
	private final boolean delayed;
	private final String ids;
	private final String apiAccess;

	public String tagId() {
		return tagId;
	}

	public boolean delayed() {
		return delayed;
	}

	public String ids() {
		return ids;
	}

	public String apiAccess() {
		return apiAccess;
	}

	public RejectedTag(final String tagId, final boolean delayed,
			final String ids, final String apiAccess) {
		this.tagId = tagId;
		this.delayed = delayed;
		this.ids = ids;
		// When ErrorLog.isNotEmpty rejects apiAccess, ids is stored in its place.
		this.apiAccess = ErrorLog.isNotEmpty(apiAccess) ? apiAccess : ids;
	}

	@Override
	public boolean equals(final Object obj) {
		// Equality uses only tagId, so two records with the same id but different flags or id
		// lists are equal, and a set keeps only one of them.
		return (obj == this)
				|| ((obj instanceof RejectedTag) && ErrorLog.areEqual(tagId,
						((RejectedTag) obj).tagId));
	}

	@Override
	public int hashCode() {
		return tagId.hashCode();
	}

	@Override
	public String toString() {
		return "RejectedTag " + tagId + " " + (delayed ? "delayed " : "")
				+ "ids=[" + ids + "]" + " apiAccess=[" + apiAccess + "]";
	}
}
