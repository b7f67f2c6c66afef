package obtator.jconnection.ssl;

// SKELETON
public interface ValueLookup {
}
