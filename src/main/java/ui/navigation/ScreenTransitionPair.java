/*
 * Holds only the two horizontal slide transitions, each carrying enter, exit, popEnter and popExit
 * animation ids, without the bottom slide and no-animation options.
 */
package ui.navigation;

import androidx.annotation.AnimRes;

import com.nfg.fizkult.R;

public enum ScreenTransitionPair {
    EnterFromLeftExitToRight(
        R.anim.enter_from_left,
        R.anim.exit_to_right,
        R.anim.enter_from_right,
        R.anim.exit_to_left
    ),
    /**
     * Each constant's back pair is the other constant's forward pair, so the two mirror each
     * other.
     */
    EnterFromRightExitToLeft(
        R.anim.enter_from_right,
        R.anim.exit_to_left,
        R.anim.enter_from_left,
        R.anim.exit_to_right
    );

    @AnimRes
    private final int enter;
    @AnimRes
    private final int exit;
    @AnimRes
    private final int popEnter;
    @AnimRes
    private final int popExit;

    ScreenTransitionPair(
        @AnimRes int enter,
        @AnimRes int exit,
        @AnimRes int popEnter,
        @AnimRes int popExit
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
