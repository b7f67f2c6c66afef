package jfix;

//SHELL
public class DividendInfo {
}
