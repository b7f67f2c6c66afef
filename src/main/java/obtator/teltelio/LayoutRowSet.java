package obtator.teltelio;

// SKELETON
public class LayoutRowSet {
}
