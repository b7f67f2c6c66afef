package feature.partitions;

public class PartitionException extends Exception {

	private PartitionException(String message) {
		super(message);
	}

	// package access for the helper classes
	PartitionException(String message, PartitionAccessTag access) {
		// The access tag only limits who can call; its value is never read.
		this(message);
	}

}
