// Stand-in for the IronSource mediation SDK (see IronSource).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The SDK gives the message alone; this stub puts the code first, as in 509: No fill.
     */
    public String getErrorMessage() { return code + ": " + message; }
}
