/*
 * Exposes a Config through a single getter.
 */
package app.identifier2;

import config.Config;

public interface ConfigHolder {
    Config getConfig();
}
