package obtator;

// SKELETON
public class NetworkSetup {
}
