/*
 * Lists the screen change animations; each constant carries four animation resource ids: enter and
 * exit for moving forward, and popEnter and popExit for going back. For each sliding pair, the
 * back pair is the mirror of the forward pair.
 */
package ui.navigation;

import androidx.annotation.AnimRes;

import com.nfg.fizkult.R;

public enum ScreenTransition {
    /**
     * Forward slides in from the left and out to the right; back uses the reverse, entering from
     * the right and exiting to the left.
     */
    EnterFromLeftExitToRight(
        R.anim.enter_from_left,
        R.anim.exit_to_right,
        R.anim.enter_from_right,
        R.anim.exit_to_left
    ),
    /**
     * Mirror of EnterFromLeftExitToRight: its forward pair is that constant's back pair, and its
     * back pair is that constant's forward pair.
     */
    EnterFromRightExitToLeft(
        R.anim.enter_from_right,
        R.anim.exit_to_left,
        R.anim.enter_from_left,
        R.anim.exit_to_right
    ),
    /**
     * Forward pairs a bottom slide-in with a scale-out of the old screen; back scales the old
     * screen in while the top one slides out.
     */
    SlideInFromBottom(
        R.anim.slide_in_from_bottom,
        R.anim.scale_out,
        R.anim.scale_in,
        R.anim.slide_out_from_top
    ),
    /**
     * Swaps SlideInFromBottom's pairs: its forward ids are that constant's back ids, and the other
     * way round.
     */
    SlideOutFromTop(
        R.anim.scale_in,
        R.anim.slide_out_from_top,
        R.anim.slide_in_from_bottom,
        R.anim.scale_out
    ),
    /**
     * No animation resource (0) for any of the four.
     */
    NoAnimation(0, 0, 0, 0);

    @AnimRes
    private final int enter;
    @AnimRes
    private final int exit;
    @AnimRes
    private final int popEnter;
    @AnimRes
    private final int popExit;

    ScreenTransition(
        int enter,
        int exit,
        int popEnter,
        int popExit
    ) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public final int getEnter() {
        return enter;
    }

    public final int getExit() {
        return exit;
    }

    public final int getPopEnter() {
        return popEnter;
    }

    public final int getPopExit() {
        return popExit;
    }
}
