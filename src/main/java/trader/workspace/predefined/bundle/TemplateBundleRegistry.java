package trader.workspace.predefined.bundle;

/**
 * The workspace templates as an array, from the bundle registry.
 */
public class TemplateBundleRegistry {
	private static final TemplateBundleRegistry INSTANCE = new TemplateBundleRegistry();

	public static TemplateBundleRegistry getInstance() {
		return INSTANCE;
	}

	public TemplateBundle[] getAll() {
		return BundleRegistry.getInstance().getBundles().toArray(new TemplateBundle[0]);
	}
}
