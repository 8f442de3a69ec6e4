// Stand-in for the UMP SDK's internal error holder (also called s4.s0_2); build gives the
// FormError handed to listeners.
package consent;

import errors.ConsentFormError;

public final class ConsentStatusError {
    public final int code;
    public final String message;

    public ConsentStatusError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ConsentFormError build() {
        return new ConsentFormError(code, message);
    }
}
