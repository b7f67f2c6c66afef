package feature.tabs;

public interface TabVisitor {
    void visit(OpenTabHandle tab, String title);
}
