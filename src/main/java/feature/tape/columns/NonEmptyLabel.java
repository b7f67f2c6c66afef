/*
 * A price label that paints only while the owner's bid or ask size delegate holds non-empty text,
 * so those delegates must already be rendered for the current cell.
 */
package feature.tape.columns;

import java.awt.Graphics;

import javax.swing.JLabel;

import jutils.ErrorLog;

@SuppressWarnings("serial")
class NonEmptyLabel extends JLabel {
	final NbboSizeCellRenderer owner;
	NonEmptyLabel(NbboSizeCellRenderer owner, final String text) {
		super( text, JLabel.CENTER);
		this.owner = owner;
	}

	@Override
	public void paint(Graphics g) {
		if( hasText() ) {
			super.paint( g);
		}
	}

	private boolean hasText() {
		return ErrorLog.isNotEmpty( NbboSizeCellRenderer.bidRendererOf( owner).getText() ) || ErrorLog.isNotEmpty( NbboSizeCellRenderer.askRendererOf( owner).getText() );
	}
}
