package jfix;

//SHELL
public class BaseSpec {
}
