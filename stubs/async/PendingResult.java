// Stand-in for the Task API's Task: a result that arrives later (see asyncimpl.PendingResultImpl).
package async;

public abstract class PendingResult {
}
