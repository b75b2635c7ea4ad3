/*
 * Maps one gift to one line of text and serves as a Kotlin one-argument function object through
 * the shared INSTANCE, so it can be passed as the transform to joinToString; a gift without a name
 * still yields a line, just an empty one.
 */
package membership2;

import app.model.MembershipPriceItemGift;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Renders a gift name as a bulleted line, or an empty string when there is no name
public final class BulletLineFormatter extends Lambda implements Function1 {
    public static final BulletLineFormatter INSTANCE = new BulletLineFormatter();

    public BulletLineFormatter() {
        // Arity 1 for the Kotlin Lambda base, matching the single argument that invoke takes.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        MembershipPriceItemGift membershipPriceItemGift = (MembershipPriceItemGift) obj;
        String str2 = "";
        if (membershipPriceItemGift != null) {
            str = membershipPriceItemGift.getGiftName();
        } else {
            str = null;
        }
        if (str != null) {
            if (str.length() != 0) {
                // For a gift named "Towel" this yields "• Towel", a bullet character followed by
                // one space.
                str2 = "\u2022 " + (membershipPriceItemGift != null ? membershipPriceItemGift.getGiftName() : null);
            }
        }
        return str2;
    }
}
