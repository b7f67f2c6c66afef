package elrelin;

/**
 * A dialog host that is told when the user cancels the dialog.
 */
public interface CancellableHost extends DialogHost
{
	void onCancel();
}
