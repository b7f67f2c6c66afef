package obtator.jutils.inputmethod;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.text.AttributedCharacterIterator;

/**
 * The option pane look for input through an input method: it keeps the text that the input
 * method is still composing, which the field does not hold yet.
 */
public class InputMethodPaneUI extends DefaultPaneUI
{
	private String composedText = "";

	public InputMethodPaneUI(boolean checkWritableMessages, boolean alwaysModal)
	{
		super(checkWritableMessages, alwaysModal);
	}

	@Override
	protected void installComponents()
	{
		super.installComponents();

		if (inputComponent != null)
		{
			inputComponent.addInputMethodListener(new InputMethodListener()
			{
				@Override
				public void inputMethodTextChanged(InputMethodEvent e)
				{
					composedText = uncommitted(e);
				}

				@Override
				public void caretPositionChanged(InputMethodEvent e)
				{
				}
			});
		}
	}

	private static String uncommitted(InputMethodEvent e)
	{
		AttributedCharacterIterator text = e.getText();

		if (text == null)
		{
			return "";
		}

		StringBuilder sb = new StringBuilder();
		int i = 0;

		for (char c = text.first(); c != AttributedCharacterIterator.DONE; c = text.next(), i++)
		{
			if (i >= e.getCommittedCharacterCount())
			{
				sb.append(c);
			}
		}

		return sb.toString();
	}

	/** The text being composed but not yet committed to the field, or "". */
	public String getComposedText()
	{
		return composedText;
	}
}
