package config;

/**
 * A configuration handed out by an app.identifier2.ConfigHolder.
 */
public interface Config {
}
