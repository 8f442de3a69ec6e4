// Stand-in for the Task API's OnFailureListener (shrunk name k6.c_2).
package callbacks;

public interface FailureCallback {
    void onFailure(Exception exception);
}
