// Stand-in for Play Core's ReviewManager: the review flow request completes with a ReviewInfo while
// the service is available, and fails otherwise; the flow itself completes at once.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    public final ReviewService service;

    public ReviewManager(ReviewService service) {
        this.service = service;
    }

    public Task requestReviewFlow() {
        return new Task(ReviewService.available, ReviewService.available ? new ReviewInfo() : null);
    }

    public Task launchReviewFlow(Activity activity, ReviewInfo info) {
        return new Task(true, null);
    }
}
