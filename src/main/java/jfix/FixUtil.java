package jfix;

//SHELL
public class FixUtil {
}
