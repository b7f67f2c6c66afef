package scanner.sidecar.vehicle;

import feature.font.FontType;
import feature.font.FontTypeAware;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextField;

import jutils.IconKind;

import trader.common.FontUtil;
import trader.common.qfilter.TitledFilterField;
import trader.common.tag.TimeTagLabels;

/**
 * A text field and button that allow filtering some text in components like list selection.
 * 
 */

@SuppressWarnings("serial")
public class SearchFieldFilter extends TitledFilterField implements FontTypeAware {

	/** The current text of the field. */
	private String text = "";

	/**
	 * The cast holds because createButton always returns an IconButton.
	 */
	@Override
	public IconButton getButton() {
		return (IconButton) super.getButton();
	}

	@Override
	protected JComponent createButton() {
		final IconButton button = new IconButton();
		button.addActionListener(new SearchButtonListener(this));
        // Pads only the right side, by 2.
        button.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 2));

        return button;
	}

	public SearchFieldFilter() {
		// The text field is sized for 8 columns, and the SEARCH label is its title.
		super(new JTextField(8), TimeTagLabels.SEARCH.text());
		
		setBackground(Color.WHITE);
		setFieldBackground(Color.WHITE);
		setFieldForeground(Color.BLACK);
		setTitleColor(IconKind.TITLE_TEXT);
		setHintColor(Color.GRAY);

		addFieldListener(new SearchTextHandler(this));
		addFieldListener(new SearchActionHandler(this));
		setButtonVisible(true);
	}
	
	// derived classes add filtering capability here
	protected void applyFilter(String val) {
	}

	/** The text of the field changed; derived classes follow it here. */
	protected void onTextChanged(String text) {
	}

	void onFilterChanged(String text) {
		this.text = text;
		onTextChanged(text);
	}

	/** The filter runs again on the current text. */
	void reapplyFilter() {
		applyFilter(text);
	}
	
	@Override
	public void setFontType(FontType fontType) {
		// The button's font is set through its own setter, and then the font is applied to this
		// component.
		getButton().setFontType(fontType);
		FontUtil.applyFont(fontType.font(), this);
	}
}
