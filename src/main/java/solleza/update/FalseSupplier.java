/*
 * Supplies false on every call; ObservationConfig's default for both flag suppliers.
 */
package solleza.update;

import jutils.ValueSupplier;

final class FalseSupplier implements ValueSupplier<Boolean>
{
	@Override
	public Boolean get()
	{
		return false;
	}
}
