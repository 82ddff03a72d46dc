package listeners;

import com.google.android.play.core.review.ReviewInfo;

import de.zenredex.app.activity.MainActivity;
import reviewflow.ReviewFlowListener;
import tasks.CompletionListener;
import tasks.TaskResult;

// Review-info request from the main screen: once it succeeds, the review flow starts.
public final class MainTaskListener implements CompletionListener {
    public final MainActivity activity;

    public MainTaskListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(TaskResult task) {
        if (task.isSuccessful()) {
            ReviewInfo info = (ReviewInfo) task.getResult();
            activity.manager.startReviewFlow(activity, info).addListener(ReviewFlowListener.INSTANCE);
        }
    }
}
