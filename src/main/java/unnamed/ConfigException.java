/*
 * Checked exception whose getMessage returns the message stored by its constructor.
 */
package unnamed;

public final class ConfigException extends Exception {
    public final String message;

    public ConfigException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
