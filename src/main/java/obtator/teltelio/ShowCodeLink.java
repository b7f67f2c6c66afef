package obtator.teltelio;

// SKELETON
public class ShowCodeLink {
}
