package obtator.jclient;

// SKELETON
public class RelayoutTask {
}
