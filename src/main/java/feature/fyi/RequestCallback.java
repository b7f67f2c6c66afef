/*
 * Response handler labeled with one request name. Success is logged at info level. Failure is
 * logged with the name, and the failure text is fired on the manager's messages notifier.
 */
package feature.fyi;

import feature.fyi.lib.communication.ResponseHandler;

import jutils.ErrorLog;

class RequestCallback implements ResponseHandler {

	private String requestName;
	final FyiManager manager;
	
	RequestCallback(FyiManager manager, String requestName){
		this.manager = manager;
		this.requestName = requestName;
	}
	
	@Override
	public void onSuccess(int id) {
		ErrorLog.logInfo("Request succeeded:"+requestName);
		
	}

	@Override
	public void onFailure(String id) {
		ErrorLog.logError("Request failed:"+requestName);
		FyiManager.getMessages(manager).fire(id);
	}
	
}
