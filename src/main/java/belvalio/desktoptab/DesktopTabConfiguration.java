package belvalio.desktoptab;

//SHELL
public class DesktopTabConfiguration {
}
