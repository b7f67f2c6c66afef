/*
 * Transparent panel that hosts a market data button bar of type TOP and is visible only while the
 * buttons or the notice need showing. It listens to the quote details model through an updater.
 * For the selected contract it registers an AccessLevelListener, which feeds changed entries back
 * through applyEntryTo. Construction registers these listeners; destroy removes them and drops the
 * held entry and display.
 */
package trader.quotedetails;

import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.record.AccessLevelObserver;
import feature.mdbuttons.AccessLevelRegistry;
import feature.mdbuttons.MarketDataButtonPanel;

import jccp.MarketDataType;

import jclient.record.ContractRecord;
import jclient.record.DataRecord;
import jclient.record.KeepAlivePreference;

import obtator.trader.common.Destroyable;

public class QuoteDetailsPanel extends JPanel implements Destroyable {

	public QuoteDetailsPanel( final QuoteDetailsContext context) {				
		m_context = context;
		
		m_buttonPanel = new MarketDataButtonPanel( MarketDataType.TOP, KeepAlivePreference.CACHE_IS_OK, false);
		final JComponent buttons = m_buttonPanel.component();
		this.add( buttons);
		buttons.setOpaque( false);
		this.setOpaque( false);
		// Starts hidden; updateVisibility reveals it once the button panel has something to show.
		this.setVisible( false);
		
		m_mouseListener = new PanelMouseListener( this);
		addMouseListener( m_mouseListener);

		m_context.model().addListener( m_updater);
	}

	/** free resources */
	@Override
	public void destroy() {

		removeMouseListener( m_mouseListener);
		
		m_context.model().removeListener( m_updater);	
		
		m_buttonPanel.destroy();

		// Only a non-null entry is ever registered with the access level registry, so only such an
		// entry needs removing.
		if ( !ContractRecord.isNull( m_ste) ) {
			AccessLevelRegistry.remove( m_ste, m_accessLsnr);
		}
		m_ste = null;
		
		m_details = null;
	}

	public void setDetails( final QuoteDetailsDisplay details) {
		m_details = details;
	}
	
	private void applyEntry( final ContractRecord entry) {
		// A selection the model rejects requests no update.
		if ( !m_context.model().selectEntry( entry) ) {
			return;
		}
		m_context.model().requestUpdate( 10);
	}

	private void handleEvent( final ContractEvent event) {
		// For type 1 events the access level listener moves from the held entry to the newly
		// selected one; the old entry is removed only when it is a different object. Visibility is
		// re-evaluated for every event type.
		if ( event.type() == 1) {
			final ContractRecord tmpEntry = m_context.model().selectedEntry();
			if ( !ContractRecord.isNull( m_ste) && (m_ste != tmpEntry) ) {
				AccessLevelRegistry.remove( m_ste, m_accessLsnr);
			}
			m_ste = tmpEntry;
			if ( !ContractRecord.isNull( m_ste) ) {
				AccessLevelRegistry.add( m_ste, m_accessLsnr);
			}
		}

		updateVisibility( m_context.model().selectedEntry() );
	}

	/** show or hide panel depending on the state of the buttons */
	private void updateVisibility( final ContractRecord entry) {
		// Visibility is read before the update, so only a hidden-to-shown or shown-to-hidden
		// change calls showPanel or hidePanel; if buttons are still wanted and the panel is
		// already visible, nothing happens.
		final boolean wasVisible = m_buttonPanel.isShown();
		m_buttonPanel.update( entry, true);
		
		final boolean showButtons = m_buttonPanel.showButtons();
		final boolean showRvc = m_buttonPanel.showNotice();
	
		if ( (showButtons || showRvc) && !wasVisible) {
			showPanel( entry);
		}
		
		if ( !showButtons && !showRvc && wasVisible) {
			hidePanel();
		}	
	}
	
	private void showPanel( final ContractRecord entry) {
		this.setVisible( true);
		m_buttonPanel.setShown( true);
		
		// Clearing the preferred size lets the button component compute it again from its current
		// contents before ShowPanelTask runs later on the event thread.
		m_buttonPanel.component().setPreferredSize( null);
		m_buttonPanel.component().revalidate();

		SwingUtilities.invokeLater( new ShowPanelTask( this, entry) );
	}
	
	private void hidePanel() {
		this.setVisible( false);
		m_buttonPanel.setShown( false);
	}

	/**
	 * These static accessors let package helpers such as AccessLevelListener reach the panel's
	 * private members.
	 */
	static void applyEntryTo( final QuoteDetailsPanel panel, final ContractRecord entry) {
		panel.applyEntry( entry);
	}

	static void handleEventOf( final QuoteDetailsPanel panel, final ContractEvent event) {
		panel.handleEvent( event);
	}

	static QuoteDetailsDisplay detailsOf( final QuoteDetailsPanel panel) {
		return panel.m_details;
	}

	static QuoteDetailsContext contextOf( final QuoteDetailsPanel panel) {
		return panel.m_context;
	}

	private MouseListener m_mouseListener;
		
	private ContractRecord m_ste;

	private final AccessLevelObserver<DataRecord> m_accessLsnr = new AccessLevelListener( this);

	private final QuoteDetailsListener m_updater = new QuoteDetailsUpdater( this);

	private final QuoteDetailsContext m_context;
	
	private final MarketDataButtonPanel m_buttonPanel;
	
	private QuoteDetailsDisplay m_details;
}
