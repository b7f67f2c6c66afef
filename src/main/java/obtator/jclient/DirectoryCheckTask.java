package obtator.jclient;

// SKELETON
public class DirectoryCheckTask {
}
