package obtator.jtable.basic.ui3d;

// SKELETON
public class HeaderLabelUI {
}
