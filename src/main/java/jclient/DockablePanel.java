/*
 * A dockable panel whose main panel holds a header strip on the west and a center area. The header
 * carries the buttons and is kept vertically centered by wrapVertically. The wrapped content goes
 * into the center area through relayout. This happens right away in the constructor unless the
 * lazy content switch is on, in which case it waits for a later relayout call. resetLayout removes
 * the content again, and isAttached reports whether the content currently has a parent.
 */
package jclient;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import feature.selector.FeatureKey;

/**
 * A panel with a header and a content area.
 */
class DockablePanel extends AbstractDockablePanel {
	private final static Dimension MIN_SIZE = new Dimension( 10, 10);

	private final JPanel headerPanel = new JPanel( new BorderLayout() );
	private final JPanel centerPanel = new JPanel( new BorderLayout() );
	private final DockContent content;

	/** Return the panel's content component. */
	public DockContent getContent() { return content; }

	public DockablePanel( CloseableFrame content) {
		super( content.getSpec() );
		
		// The superclass's children are removed so that only the header and center built here
		// remain.
		getMainPanel().removeAll();
		getMainPanel().setBackground( getBackground() );
	
		headerPanel.setOpaque( false);
		centerPanel.setOpaque( false);
		// A small minimum lets the split around this panel shrink the center almost to nothing.
		centerPanel.setMinimumSize( MIN_SIZE);
		
		headerPanel.add( getButtons(), BorderLayout.EAST);
		getButtons().setBorder( BorderFactory.createEmptyBorder( 0, 1, 0, 2) );

		getMainPanel().add( wrapVertically( headerPanel), BorderLayout.WEST);
		getMainPanel().add( centerPanel, BorderLayout.CENTER);

		// The content is wrapped only after both panels exist, because relayout places it in
		// centerPanel.
		this.content = new DockContent( this, content);
		
		// With lazy content on, the content is not added here, so the preferred size below
		// excludes it.
		if ( ! AppContext.instance().getFeatures().getSwitches().isOn( FeatureKey.LAZY_CONTENT.id() ) ) {
			relayout();
		}
		
		// The minimum size is taken from the preferred size at this point, after any relayout.
		setMinimumSize( getPreferredSize() );
	}

	@Override
	public boolean isAttached() {
		// True once relayout has put the content into the center area; resetLayout removes it and
		// makes this false again.
		return content.getParent() != null;
	}

	@Override
	public void relayout() {
		centerPanel.removeAll();
		centerPanel.add( content, BorderLayout.CENTER);
		revalidate();
		repaint();
	}
	
	/**
	 * Wrap the panel between vertical glue so that it stays vertically centered.
	 */
	public static JPanel wrapVertically( JPanel panel) {
		JPanel vertPanel = new JPanel();

		// Capping the height at the preferred height stops BoxLayout from stretching the panel, so
		// the glue above and below takes the spare space.
		panel.setMaximumSize(new Dimension(Integer.MAX_VALUE, panel.getPreferredSize().height));
		vertPanel.setLayout(new BoxLayout( vertPanel, BoxLayout.Y_AXIS));
		vertPanel.setOpaque( false);
		vertPanel.add( Box.createVerticalGlue());
		vertPanel.add( panel);
		vertPanel.add( Box.createVerticalGlue());
		
		return vertPanel;
	}
	
	@Override
	public void activate() {
		super.activate();
		
		content.onActivate();
	}

	@Override 
	public void showCaption() { 
		getCaption().setVisible(true);
	}

	@Override 
	public void hideCaption() { 
		getCaption().setVisible(false); 
	}

	@Override
	public void resetLayout() {
		centerPanel.removeAll();
		// The parent is invalidated as well, so its layout is redone once the content has been
		// removed.
		if ( getParent() != null)
			getParent().invalidate();
		revalidate();
		repaint();
	}
}
