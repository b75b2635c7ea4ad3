package app.ui.common;

import app.model.MembershipGym;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Renders a gym of a membership by its name; a gym without a name gives ""
public final class GymNameTransform extends Lambda implements Function1 {
    public static final GymNameTransform INSTANCE = new GymNameTransform();

    public GymNameTransform() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String name = ((MembershipGym) obj).getName();
        return name != null ? name : "";
    }
}
