/*
 * Selects the given row in the quote when a result arrives with success; a failed result does
 * nothing.
 */
package jclient;

class RowSelectResultListener implements ResultListener {
	RowSelectResultListener(Quote f, int row) {
		this.f = f;
		this.row = row;
	}
	final Quote f;
	final int row;
	@Override public void onResult(boolean isSuccess) {
		if (isSuccess) {
			f.select(row);
		}
	}

}
