package jutils;

public class InputTextField {
}
