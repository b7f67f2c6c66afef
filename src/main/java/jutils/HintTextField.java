package jutils;

public class HintTextField {
}
