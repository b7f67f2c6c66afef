package feature.spreadbuilder;

/**
 * An event of the combo that a spread is built on.
 */
public class ComboSpreadEvent extends OptionSpreadEvent {
    public ComboSpreadEvent(Object source, Type type) {
        super(source, type);
    }
}
