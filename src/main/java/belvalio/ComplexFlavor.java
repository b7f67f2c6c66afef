package belvalio;

import pelbetec.selection.Context;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * What a complex orders window offers; its window name is what the saved content keeps.
 */
public enum ComplexFlavor
{
	BOTH("Complex", TimeTagLabels.COMPLEX, Context.COMPLEX);

	private final String m_windowName;
	private final ActionTag m_tag;
	private final Context m_context;

	private ComplexFlavor(String windowName, ActionTag tag, Context context)
	{
		m_windowName = windowName;
		m_tag = tag;
		m_context = context;
	}

	public String windowName()
	{
		return m_windowName;
	}

	/** The label of the window and of the menu action that opens it. */
	public ActionTag tag()
	{
		return m_tag;
	}

	/** The selection context of the window. */
	public Context context()
	{
		return m_context;
	}

	/** The flavor saved under the window name; BOTH for a name not known. */
	public static ComplexFlavor fromWindowName(String windowName)
	{
		for (ComplexFlavor flavor : values())
		{
			if (flavor.m_windowName.equals(windowName))
				return flavor;
		}
		return BOTH;
	}
}
