// Stand-in for the skeleton loading layout (a renderer): a plain RelativeLayout whose shimmer is not
// drawn; a() and hideSkeleton() stop it, showSkeleton() starts it.
package aglibs.loading.skeleton.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SkeletonRelativeLayout extends RelativeLayout {
    public boolean skeletonShown;

    public SkeletonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showSkeleton() {
        skeletonShown = true;
    }

    public void hideSkeleton() {
        skeletonShown = false;
    }

    public void a() {
        hideSkeleton();
    }
}
