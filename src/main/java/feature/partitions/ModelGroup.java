package feature.partitions;

import jalrotor.def.AccountSpec;

import java.util.List;

/**
 * Groups the models of an account with their total values.
 */
class ModelGroup {
	/**
	 * Set at creation, so the getter returns a value until setTotalValues replaces it.
	 */
	private PortfolioTotals totalValues = new PortfolioTotals();
	/**
	 * Held by reference, not copied; later changes by the caller show up here.
	 */
	private final List<Partition> models;
	private final AccountSpec spec;

	/**
	 * Returns the totalValues field.
	 * @return the totalValues
	 */
	private PortfolioTotals getTotalValues() {
		return this.totalValues;
	}

	/**
	 * Returns the models field.
	 * @return the models
	 */
	private List<Partition> getModels() {
		return this.models;
	}

	/**
	 * Sets the totalValues field.
	 * 
	 * @param totalValues the totalValues to set
	 */
	private void setTotalValues(PortfolioTotals totalValues) {
		this.totalValues = totalValues;
	}

	/**
	 * Creates the model.
	 * 
	 * @param spec the account spec
	 * @param models the child models
	 */
	private ModelGroup(final AccountSpec spec, final List<Partition> models) {
		this.spec = spec;
		this.models = models;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName() + " " + "account=" + this.spec + " " + "totalValues=" + this.totalValues + " "
				+ "models=" + models;
	}

	// package access for the helper classes
	ModelGroup(final AccountSpec spec, final List models, final ModelGroupAccessTag access) {
		// The raw list is taken as is; the tag only limits who can call.
		this(spec, models);
	}

	/**
	 * These static accessors let helper classes reach the private getters and setter.
	 */
	static List modelsOf(final ModelGroup group) {
		return group.getModels();
	}

	static PortfolioTotals totalValuesOf(final ModelGroup group) {
		return group.getTotalValues();
	}

	static void setTotalValuesOf(final ModelGroup group, final PortfolioTotals totalValues) {
		group.setTotalValues(totalValues);
	}
}
