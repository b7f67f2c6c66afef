package feature.font;

import javax.swing.JPanel;

/**
 * Panel ignoring font type changes
 */
public class FontPanel extends JPanel implements FontTypeChangeListener
{
	/**
	 * Does nothing
	 */
	@Override
	public void onFontTypeChanged(FontType fontType)
    {
    }
}
