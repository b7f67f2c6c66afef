package veldaren;

public enum BladeEditableComboMode
{
    VIEW,
    MOUSE_OVER,
    EDIT,
    LOCKED,
    UNLOCKED;
}
