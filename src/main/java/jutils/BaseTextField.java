package jutils;

public class BaseTextField {
}
