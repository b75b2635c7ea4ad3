package app.errors;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown by an exhaustive switch over an enum when it meets a constant that none of its branches
 * handles. kind tells the throwing sites apart.
 */
public final class IllegalBranchException extends NoWhenBranchMatchedException {
    public final int kind;

    public IllegalBranchException(int kind) {
        super("Unhandled branch " + kind);
        this.kind = kind;
    }
}
