package calvarel;

import com.ib.jolt.util.DontObfuscate;

/**
 * Receives a label that is looked up by its message key.
 */
@DontObfuscate
public interface LabelRetrieverIf
{
	void onLabelRetrieved(int messageKey, String label);
}
