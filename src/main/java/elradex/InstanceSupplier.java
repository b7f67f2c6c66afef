/*
 * createInstance is the hook SingletonSupplier calls to build a ConfigHolder from the owner's
 * current settings and storage.
 */
package elradex;

import com.ib.jolt.util.SingletonSupplier;

class InstanceSupplier extends SingletonSupplier<ConfigHolder> {
	final AppEnvironment owner;

	InstanceSupplier(AppEnvironment owner) {
		this.owner = owner;
	}

	@Override
	protected ConfigHolder createInstance() {
		return new ConfigHolder(owner.getSettings(), owner.storage);
	}
}
