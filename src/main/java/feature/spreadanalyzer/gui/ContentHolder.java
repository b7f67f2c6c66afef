package feature.spreadanalyzer.gui;

public class ContentHolder<T> {
}
