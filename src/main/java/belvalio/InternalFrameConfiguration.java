package belvalio;

//SHELL
public class InternalFrameConfiguration {
}
