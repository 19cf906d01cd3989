package unnamed;

import java.util.Properties;

/**
 * The key=value settings file of older versions, read when the settings are restored from the backup.
 */
public class ConfigProperties extends Properties {
    /**
     * Changing this id stops earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = 1L;
}
