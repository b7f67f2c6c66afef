package feature.combo;

import javax.swing.JTextField;

/**
 * An input field of a combo panel whose background shows whether its document is valid.
 */
class ValidatedTextField extends JTextField
{
}
