package jfix;

//SHELL
public class MarginData {
}
