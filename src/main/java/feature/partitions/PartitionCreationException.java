package feature.partitions;

public class PartitionCreationException extends Exception {

	private PartitionCreationException() {
	}

	// package access for the helper classes
	PartitionCreationException(PartitionAccessTag access) {
		// The tag is ignored; this exception carries no message and no cause.
		this();
	}

}
