package veldaren;

/**
 * A field in which a value is typed or picked from a list.
 */
public class InputField extends BaseComboBox<Object>
{
    public InputField()
    {
        setEditable(true);
    }
}
