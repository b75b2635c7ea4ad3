package t8;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * The value of a picks the behaviour: 0 always throws, and any other value writes a map entry.
 */
public final class a_2 implements r8.d_2 {
    public final int a;

    // Case 0 is the fallback when no encoder is registered; otherwise a map entry is written as key and value.
    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        switch (this.a) {
            case 0: {
                r8.e context = (r8.e) obj2;
                throw new r8.b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            }
            default: {
                Map.Entry entry = (Map.Entry) obj;
                r8.e context = (r8.e) obj2;
                Charset charset = u8.e.f;
                Object key = entry.getKey();
                // The key goes under field u8.e.g and the value under u8.e.h, in that order.
                context.a(u8.e.g, key);
                context.a(u8.e.h, entry.getValue());
                return;
            }
        }
    }

    public a_2(int a) {
        this.a = a;
    }
}
