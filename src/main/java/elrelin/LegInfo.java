package elrelin;

//SHELL
public class LegInfo {
}
