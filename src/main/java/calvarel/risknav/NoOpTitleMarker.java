/*
 * Title marker that ignores marking and clearing edits, so it always reports the portfolio
 * unedited.
 */
package calvarel.risknav;

final class NoOpTitleMarker implements TitleMarkerIf {
	@Override
	public void markPositionEdited() {
	}
	
	@Override
	public void clearPositionEdited() {
	}
	
	@Override
	public boolean isPortfolioEdited() {
		return false;
	}
}
