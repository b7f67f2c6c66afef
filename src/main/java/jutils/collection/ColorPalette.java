package jutils.collection;

public class ColorPalette {
}
