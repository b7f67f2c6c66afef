package belvalio.event;

//SHELL
public class ListenerSupport {
}
