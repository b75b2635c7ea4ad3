/*
 * Writes one object as JSON to a Writer through a fresh f_2 built from the config's encoder maps,
 * fallback and flag, then flushes the writer.
 */
package t8;

import java.io.IOException;
import java.io.Writer;

public final class d_2 {
    public final e a;

    public final void a(Object obj, Writer writer) throws IOException {
        e config = this.a;
        f_2 context = new f_2(writer, config.a, config.b, config.c, config.d);
        context.g(obj);
        context.i();
        context.b.flush();
    }

    public d_2(e config) {
        this.a = config;
    }
}
