package errors;

import core.AdError2;

/**
 * The SDK error as the API callbacks name it; the same type as AdError2.
 */
public class ErrorInfo extends AdError2 {
    public ErrorInfo(int code, String message) {
        // Adds nothing; the same code and message as AdError2.
        super(code, message);
    }
}
