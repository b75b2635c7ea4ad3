/*
 * Unchecked exception for extraction failures that can carry a numeric error code; the two
 * constructors that take no code store -1.
 */
package app.solnevik;

public final class ExtractionException extends RuntimeException {
    /**
     * A value of -1 means no code was given.
     */
    public final int errorCode;

    public ExtractionException(String message) {
        super(message);
        this.errorCode = -1;
    }

    public ExtractionException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ExtractionException(String message, Exception cause) {
        super(message, cause);
        this.errorCode = -1;
    }

    public ExtractionException(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
