/*
 * Holds the JSON encoder setup that d_2 reads. Map a holds object encoders and map b holds value
 * encoders; fallback c throws for unregistered types, and flag d is passed on as f_2's skip-nulls
 * setting. String, Boolean and Date get value encoders by default.
 */
package t8;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import r8.g_2;

public final class e implements s8.a_2<e> {
    public static final t8.a_2 e = new t8.a_2(0);
    public static final b_2 f = new b_2();
    public static final c_2 g = new c_2();
    public static final a_2 h = new a_2();
    public final HashMap a;
    public final HashMap b;
    public final t8.a_2 c;
    public boolean d;

    public static final class a_2 implements r8.f_2 {
        public static final SimpleDateFormat a;

        @Override
        public final void a(Object obj, Object obj2) throws IOException {
            ((g_2) obj2).b(a.format((Date) obj));
        }

        static {
            // Dates are written with milliseconds and a literal Z, so the time zone must be UTC
            // for the suffix to be correct.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            a = simpleDateFormat;
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
    }

    public final s8.a_2 a(Class cls, r8.d_2 encoder) {
        // Adding a class here removes it from the value encoders, so the two maps do not both list
        // it.
        this.a.put(cls, encoder);
        this.b.remove(cls);
        return this;
    }

    public e() {
        this.a = new HashMap<>();
        this.b = new HashMap<>();
        this.c = e;
        this.d = false;
        this.b.put(String.class, f);
        this.a.remove(String.class);
        this.b.put(Boolean.class, g);
        this.a.remove(Boolean.class);
        this.b.put(Date.class, h);
        this.a.remove(Date.class);
    }
}
