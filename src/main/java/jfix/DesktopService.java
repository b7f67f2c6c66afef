package jfix;

//SHELL
public class DesktopService {
}
