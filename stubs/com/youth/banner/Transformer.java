// Stand-in for Banner 1.4 (com.youth.banner), not served: the page change animation.
package com.youth.banner;

public class Transformer {
    public static final Transformer Tablet = new Transformer(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

    final int inAnimation;
    final int outAnimation;

    private Transformer(int inAnimation, int outAnimation) {
        this.inAnimation = inAnimation;
        this.outAnimation = outAnimation;
    }
}
