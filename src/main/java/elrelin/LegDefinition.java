package elrelin;

//SHELL
public class LegDefinition {
}
