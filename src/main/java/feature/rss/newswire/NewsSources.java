package feature.rss.newswire;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The news providers of the session.
 */
public class NewsSources implements Iterable<DesktopEntry> {
	private final List<DesktopEntry> entries;

	public NewsSources(Collection<? extends DesktopEntry> entries) {
		this.entries = new ArrayList<DesktopEntry>(entries);
	}

	public List<DesktopEntry> withCapability(SourceCapability capability) {
		List<DesktopEntry> result = new ArrayList<DesktopEntry>();
		for (DesktopEntry e : entries) {
			if (e.hasCapability(capability)) {
				result.add(e);
			}
		}
		return result;
	}

	public boolean hasSource(String sourceCode) {
		for (DesktopEntry e : entries) {
			if (e.sourceCode().equals(sourceCode)) {
				return true;
			}
		}
		return false;
	}

	/** True while the user is subscribed to no provider. */
	public boolean isLimited() {
		for (DesktopEntry e : entries) {
			if (e.isSubscribed()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public Iterator<DesktopEntry> iterator() {
		return entries.iterator();
	}
}
