package reviewflow;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

// End of the review flow; the review service does not tell whether a review was left, so nothing follows.
public final class ReviewFlowListener implements OnCompleteListener {
    public static final ReviewFlowListener INSTANCE = new ReviewFlowListener();

    @Override
    public void onComplete(Task task) {
    }
}
