package jfix;

//SHELL
public class BuildFlags2 {
}
