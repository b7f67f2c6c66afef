/*
 * Boolean callback that discards its result, used by AccountListListener when it saves the account
 * list.
 */
package feature.partitions;

import jalrotor.models.Callback;

class NoOpBooleanCallback implements Callback<Boolean> {
	final AccountListListener owner;

	NoOpBooleanCallback(final AccountListListener owner) {
		this.owner = owner;
	}

	/**
	 * Ignores the result.
	 * 
	 * @param stored ignored
	 */
	@Override
	public void execute(final Boolean stored) {
	}

}
