// Stand-in for Play Core's ReviewManager (obfuscated n7.d_2): the review flow request completes with
// a ReviewInfo while the service is available, and fails otherwise; the flow itself completes at once.
package n7;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import tasks.TaskResult;

public class d_2 {
    public final h_2 service;

    public d_2(h_2 service) {
        this.service = service;
    }

    public TaskResult b() {
        return new TaskResult(h_2.available, h_2.available ? new ReviewInfo() : null);
    }

    public TaskResult requestTask() {
        return b();
    }

    public TaskResult startReviewFlow(Activity activity, ReviewInfo info) {
        return new TaskResult(true, null);
    }
}
