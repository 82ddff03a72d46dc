package app.ui.handlers;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

// Shows the skeleton placeholder while the connected screen's ad loads.
public final class ShowSkeletonRunnable implements Runnable {
    public final SkeletonRelativeLayout skeletonLayout;

    public ShowSkeletonRunnable(SkeletonRelativeLayout skeletonLayout) {
        this.skeletonLayout = skeletonLayout;
    }

    @Override
    public final void run() {
        skeletonLayout.showSkeleton();
    }
}
