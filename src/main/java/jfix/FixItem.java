package jfix;

//SHELL
public class FixItem {
}
