/*
 * Fades a view in while sliding it from a quarter of its width to the right back into place. A
 * 400-pixel view starts at +100.
 */
package com.galvevan.punjabifamilidhaba;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FadeInRightAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "alpha", 0, 1), ObjectAnimator.ofFloat(target, "translationX", target.getWidth() / 4, 0));
    }
}
