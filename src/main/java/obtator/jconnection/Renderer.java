package obtator.jconnection;

// SKELETON
public class Renderer {
}
