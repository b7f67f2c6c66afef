package belvalio;

//SHELL
public class IniFile {
}
