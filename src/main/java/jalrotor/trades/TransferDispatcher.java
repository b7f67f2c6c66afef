package jalrotor.trades;

import feature.filestorage.DataStorage;

/**
 * A transfer manager that finds no positions asks the combo position service to load them again;
 * they reach the manager as the service reports them.
 */
class TransferDispatcher implements feature.filestorage.StorageDispatcher {

	final ComboTransferManager owner;

	TransferDispatcher(ComboTransferManager owner) {
		this.owner = owner;
	}

	@Override
	public void dispatch(DataStorage storage) {
		ComboTransferManager.positionService().reloadPositions();
	}
}
