// Stand-in for Play Core's Task: already complete; each listener is told on the main looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

public class TaskResult {
    public final boolean successful;
    public final Object result;

    public TaskResult(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Object getResult() {
        return result;
    }

    public TaskResult addListener(CompletionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    public TaskResult a(CompletionListener listener) {
        return addListener(listener);
    }
}
