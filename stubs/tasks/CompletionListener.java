// Stand-in for Play Core's OnCompleteListener (renamed).
package tasks;

public interface CompletionListener {
    void onComplete(TaskResult task);
}
