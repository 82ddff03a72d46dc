package c;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

// Shows the skeleton placeholder while the connected screen's ad loads.
public final class a_2 implements Runnable {
    public final SkeletonRelativeLayout skeletonLayout;

    public a_2(SkeletonRelativeLayout skeletonLayout) {
        this.skeletonLayout = skeletonLayout;
    }

    @Override
    public final void run() {
        skeletonLayout.showSkeleton();
    }
}
