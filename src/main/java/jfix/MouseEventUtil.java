package jfix;

//SHELL
public class MouseEventUtil {
}
