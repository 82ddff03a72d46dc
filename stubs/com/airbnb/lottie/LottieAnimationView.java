// Stand-in for Lottie's LottieAnimationView (a renderer): a plain ImageView; h() plays and g() cancels
// an animation that is not drawn here.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void h() {
    }

    public void g() {
    }
}
