package obtator.jconnection;

// SKELETON
public class PeerLookup {
}
