package jutils.opt;

public class LayoutController {
}
