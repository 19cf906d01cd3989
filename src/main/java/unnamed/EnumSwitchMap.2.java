package unnamed;

public class EnumSwitchMap {
}
