package obtator.teltelio;

// SKELETON
public class ColumnLayoutDialog {
}
