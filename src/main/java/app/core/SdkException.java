/*
 * Checked exception carrying a message and, optionally, the underlying cause.
 */
package app.core;

public final class SdkException extends Exception {

    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }

}
