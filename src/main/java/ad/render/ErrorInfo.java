/*
 * Pairs a numeric error code with its message for a failed request.
 */
package ad.render;

public final class ErrorInfo {
    public int code;
    public String message;

    public ErrorInfo(int code, String error) {
        this.code = code;
        this.message = error;
    }
}
