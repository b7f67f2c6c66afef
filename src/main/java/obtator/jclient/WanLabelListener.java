package obtator.jclient;

// SKELETON
public class WanLabelListener {
}
