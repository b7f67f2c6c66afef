package obtator.belvalio;

class RemoteOrderRoutingTask implements Runnable
{
	final String settingsKey;
	final String remoteHost;
	final int remotePort;
	final SettingsStore store;

	RemoteOrderRoutingTask(SettingsStore store,String settingsKey,final String host,final int port)
	{
		this.store = store;
		this.settingsKey = settingsKey;
	
		remoteHost = host;
		remotePort = port;
	}

	
	/**
	 * Host and port are written only when the profile loads and LoginSessionHolder.saveCounter is
	 * zero. Otherwise nothing is saved.
	 */
	public void run() {
		if(store.load(settingsKey) && LoginSessionHolder.saveCounter == 0)
		{
			store.setString("IBGateway","RemoteHostOrderRouting",remoteHost);
			store.setInt("IBGateway","RemotePortOrderRouting",remotePort);
			SettingsStore.save(store, settingsKey);			
		}
	}
}
