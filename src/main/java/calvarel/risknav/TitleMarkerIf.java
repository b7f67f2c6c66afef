package calvarel.risknav;

import com.ib.jolt.util.DontObfuscate;

/**
 * Marks a window title while its portfolio has unsaved position edits.
 */
@DontObfuscate
public interface TitleMarkerIf {

	void markPositionEdited();

	void clearPositionEdited();

	boolean isPortfolioEdited();
}
