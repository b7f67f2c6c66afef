package obtator.jclient;

// SKELETON
public class AdInfo {
}
