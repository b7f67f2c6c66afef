package obtator.jtable.basic;

// SKELETON
public interface HeaderCell {
}
