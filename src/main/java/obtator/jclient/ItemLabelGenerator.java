package obtator.jclient;

// SKELETON
public class ItemLabelGenerator {
}
