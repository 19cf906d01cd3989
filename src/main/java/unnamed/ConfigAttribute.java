package unnamed;

/** The attributes a configuration entry has, in the order its switch map ({@link ConfigAttributeSwitchMap}) names them. */
public enum ConfigAttribute {
    /**
     * Keep the constants in this order, which matches the switch map's order.
     */
    type, name, value, key, label
}
