package obtator.teltelio;

// SKELETON
public class RowPanel {
}
