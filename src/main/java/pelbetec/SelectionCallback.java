package pelbetec;

/** Marker interface. */
public interface SelectionCallback {
	
}
