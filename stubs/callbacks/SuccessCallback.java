// Stand-in for the Task API's OnSuccessListener (shrunk name k6.d_2).
package callbacks;

public interface SuccessCallback {
    void onSuccess(Object result);
}
