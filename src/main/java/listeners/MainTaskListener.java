/*
 * Handles the finished review-info task. A successful result, cast to ReviewInfo, goes with the
 * activity to the activity's ReviewManager, and ReviewFlowListener watches the launched flow. A
 * failed task is dropped without logging, and getResult is never called on it.
 */
package listeners;

import com.google.android.play.core.review.ReviewInfo;

import de.zenredex.app.activity.MainActivity;
import reviewflow.ReviewFlowListener;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

// Review-info request from the main screen: once it succeeds, the review flow starts.
public final class MainTaskListener implements OnCompleteListener {
    public final MainActivity activity;

    public MainTaskListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            ReviewInfo info = (ReviewInfo) task.getResult();
            activity.manager.launchReviewFlow(activity, info).addOnCompleteListener(ReviewFlowListener.INSTANCE);
        }
    }
}
