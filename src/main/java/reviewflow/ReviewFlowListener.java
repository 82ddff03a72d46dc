package reviewflow;

import tasks.CompletionListener;
import tasks.TaskResult;

// End of the review flow; the review service does not tell whether a review was left, so nothing follows.
public final class ReviewFlowListener implements CompletionListener {
    public static final ReviewFlowListener INSTANCE = new ReviewFlowListener();

    @Override
    public void onComplete(TaskResult task) {
    }
}
