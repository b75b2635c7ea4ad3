package formatters;

import app.model.GymId;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Renders a gym by its name; a gym without a name gives ""
public final class GymNameFormatter extends Lambda implements Function1 {
    public static final GymNameFormatter INSTANCE = new GymNameFormatter();

    public GymNameFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String name = ((GymId) obj).getName();
        return name != null ? name : "";
    }
}
