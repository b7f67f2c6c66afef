/*
 * Runnable that carries an enabled flag and, when run, passes it with its transporter to
 * OnDemandTransporter.applyEnabled.
 */
package bravania;

class FlagNotifier implements Runnable
{
	final OnDemandTransporter	owner;
	final boolean				enabled;

	FlagNotifier( OnDemandTransporter owner, boolean enabled)
	{
		this.owner = owner;
		this.enabled = enabled;
	}

	@Override
	public void run()
	{
		OnDemandTransporter.applyEnabled( owner, enabled);
	}
}
