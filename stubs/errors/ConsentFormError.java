// Stand-in for the UMP SDK's FormError: an error code and message.
package errors;

public final class ConsentFormError {
    public final int code;
    public final String message;

    public ConsentFormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
