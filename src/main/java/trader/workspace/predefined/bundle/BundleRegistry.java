package trader.workspace.predefined.bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The workspace templates that the application offers.
 */
public class BundleRegistry {
	private static final BundleRegistry INSTANCE = new BundleRegistry();

	private final List<TemplateBundle> m_bundles = new CopyOnWriteArrayList<>();

	public static BundleRegistry getInstance() {
		return INSTANCE;
	}

	public List<TemplateBundle> getBundles() {
		return m_bundles;
	}

	public void register(TemplateBundle bundle) {
		m_bundles.add(bundle);
	}
}
