package core;

/**
 * An error of the mediation SDK: a numeric code and a message.
 */
public class AdError2 {
    public final int code;
    public final String message;

    /**
     * Code and message are fixed once the error is built.
     */
    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
