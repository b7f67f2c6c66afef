/*
 * Receives a list of strings and passes it to ModelManager.deleteModelAcrossFrom, along with the
 * stored manager, delete operation and account name.
 */
package jalrotor.models;

import java.util.ArrayList;

class StringListCallback implements Callback<ArrayList<String>>
{
	final DeleteOperation handle;
	final ModelManager manager;
	final String accountName;

	StringListCallback(ModelManager m, DeleteOperation handle, String accountName)
	{
		manager = m;
		this.handle = handle;
		this.accountName = accountName;
	}

	@Override
	public void execute(ArrayList<String> notNone) {
		ModelManager.deleteModelAcrossFrom(manager, handle, accountName, notNone);
	}
}
