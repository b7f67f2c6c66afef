package jutils;

public class ValidatingTextField {
}
