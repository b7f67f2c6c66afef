/*
 * Page content that opens a news window inside a tab frame for a set of contract pairs. The pairs
 * come from the constructor or from restoreState, and reset clears them. With no pairs the content
 * counts as empty and loading does nothing. Loading resolves the pairs asynchronously, then opens
 * the window through the client executor.
 */
package belvalio;

import feature.rss.AppFlags;
import feature.rss.tabable.NewsTabable;
import feature.rss.tabable.NewsTabableWindow;

import java.awt.Dimension;
import java.awt.Window;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

import jclient.MarketDataContract;
import jclient.ContractItem;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import pelbetec.selection.HotkeySelection;

import feature.rss.newswire.NewsWindowOpener;
import feature.rss.newswire.NewsContractsSupplier;
import feature.rss.newswire.SourceCapability;

import trader.common.data.ContractsListener;
import trader.common.ContractResolver;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;
import trader.tab.TabDefaults;
import trader.tab.WindowScope;

public class NewsPageContent extends AbstractContent{
	private static final int SHIFT = 20;
	private ArConidExchangePair m_pairs;

	
	public NewsPageContent() {
	}

	public NewsPageContent(ArConidExchangePair pairs) {
		m_pairs = pairs;
	}

	@Override
	public void loadContent(final int shift, final MultiTabFrame tabFrame) {
		if (isEmpty()) return;
		
		final Dimension size = tabFrame.getSize();
		// The size is read before resolving, so the window opens at the frame's size as of this
		// call, not when the contracts arrive.
		ContractResolver.resolve(m_pairs, false, new ContractsListener() {
			@Override
			public void onSymbolsLoaded(final MarketDataContract[] contracts) {
				getClient().execute(new Runnable() { @Override public void run() {
					// The contracts go into a set, so duplicates are dropped. The frame's
					// selection is passed only when it is a pelbetec Selection, otherwise null.
					NewsWindowOpener.open(new HashSet<>(Arrays.asList(contracts)), 
						NewsContractsSupplier.Mode.MULTI, 0, size, TabDefaults.DEFAULT, 
						new HotkeySelection(tabFrame.getSelection() instanceof pelbetec.selection.Selection ? (pelbetec.selection.Selection) tabFrame.getSelection() : null), SourceCapability.NEWS_ONLY, tabFrame, false);
				}});
			}});
		// Resolution may still be pending here. When AppFlags.isDeferred() is true, the method
		// returns without marking the content loaded.
		if (AppFlags.isDeferred()) return;
		setLoaded(true);
	}

	@Override
	public boolean isEmpty() {
		return m_pairs == null || m_pairs.size() == 0;
	}
	
	@Override 
	public String toString(){
		return "NewsPageContent: m_pairs [" + m_pairs +"] " + super.toString();
	}

	@Override
	public boolean isCopyable() {
		return false;
	}

	@Override
	public void restoreState(TabContent tabContent) {
		m_pairs = ((NewsTabable) tabContent).getPairs();
	}

	@Override
	public void reset() {
		m_pairs = null;
	}
	
	/**
	 * Pairs each item's conid with the literal exchange "ANYEXCH" and keeps duplicates. An empty
	 * collection gives an empty pair list, which isEmpty treats as empty.
	 */
	public static ArConidExchangePair toExchangePairs(final Collection<ContractItem> items){
		ArConidExchangePair pairs = new ArConidExchangePair(items.size());
		for(ContractItem cp : items) {
			pairs.add(new ConidExchangePair(cp.conid(), "ANYEXCH"));
		}
		return pairs;
	}
	
	@Override
	public ContentCopySettings getCopySettings() {
		Window window = getWindowManager().findWindow(NewsTabableWindow.class, WindowScope.DEFAULT);
		// The factory-restorable flag is true only when no NewsTabableWindow is found in the
		// default window scope.
		return ContentCopySettings.ofFactoryRestorable(getFactory(), window == null);
	}
}
