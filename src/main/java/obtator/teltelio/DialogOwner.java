package obtator.teltelio;

// SKELETON
public class DialogOwner {
}
