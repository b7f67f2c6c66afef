package obtator.jclient;

// SKELETON
public class StaticCell {
}
