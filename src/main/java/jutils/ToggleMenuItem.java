package jutils;

public class ToggleMenuItem {
}
