/*
 * Streams values as JSON through an Android JsonWriter, acting both as the field sink that object
 * encoders call and as the value sink value encoders call. g picks the form by kind of value, in
 * this order: null, Number, arrays, collections, maps with String keys, a registered object
 * encoder, a registered value encoder, enum name, then the fallback. Field methods write a name
 * and then a value. i() guards writes, so a context whose active flag is false throws.
 */
package t8;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import r8.g_2;

public final class f_2 implements r8.e, g_2 {
    public boolean a = true;
    public final JsonWriter b;
    public final Map<Class<?>, r8.d_2<?>> c;
    public final Map<Class<?>, r8.f_2<?>> d;
    public final r8.d_2<Object> e;
    public final boolean f;

    @Override
    public final g_2 b(String str) throws IOException {
        i();
        this.b.value(str);
        return this;
    }

    @Override
    public final r8.e c(r8.c_2 field, int value) throws IOException {
        String str = field.a;
        i();
        JsonWriter jsonWriter = this.b;
        jsonWriter.name(str);
        i();
        jsonWriter.value(value);
        return this;
    }

    // When f is set, null values are skipped together with their names.
    public final f_2 h(Object obj, String str) throws IOException {
        JsonWriter jsonWriter = this.b;
        if (this.f) {
            if (obj == null) {
                return this;
            }
            i();
            jsonWriter.name(str);
            return g(obj);
        }
        // Without skipping, a null still gets its name, e.g. h(null, "x") writes "x": null.
        i();
        jsonWriter.name(str);
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        return g(obj);
    }

    public f_2(Writer writer, HashMap objectEncoders, HashMap valueEncoders, a_2 fallback, boolean skipNulls) {
        this.b = new JsonWriter(writer);
        this.c = objectEncoders;
        this.d = valueEncoders;
        this.e = fallback;
        this.f = skipNulls;
    }

    /**
     * Throws IllegalStateException once a is false, stopping writes through a context that is no
     * longer current.
     */
    public final void i() {
        if (this.a) {
            return;
        }
        throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }

    @Override
    public final r8.e a(r8.c_2 field, Object obj) throws IOException {
        return h(obj, field.a);
    }

    @Override
    public final g_2 e(boolean z) throws IOException {
        i();
        this.b.value(z);
        return this;
    }

    @Override
    public final r8.e f(r8.c_2 field, boolean value) throws IOException {
        String str = field.a;
        i();
        JsonWriter jsonWriter = this.b;
        jsonWriter.name(str);
        i();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final r8.e d(r8.c_2 field, long value) throws IOException {
        String str = field.a;
        i();
        JsonWriter jsonWriter = this.b;
        jsonWriter.name(str);
        i();
        jsonWriter.value(value);
        return this;
    }

    public final f_2 g(Object obj) throws IOException {
        JsonWriter jsonWriter = this.b;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        // Number is tested before any other case, so boxed numbers bypass encoder lookups.
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            // A byte array becomes one Base64 string rather than a JSON array; flag 2 is NO_WRAP,
            // so bytes 1, 2, 3 give "AQID" with no line break.
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                i();
                jsonWriter.value(Base64.encodeToString(bArr, 2));
                return this;
            }
            jsonWriter.beginArray();
            // Primitive arrays write their elements directly; Number[] and other object arrays
            // recurse through g, so each element gets the full dispatch, including nested arrays
            // and null.
            if (obj instanceof int[]) {
                int[] iArr = (int[]) obj;
                for (int index = 0; index < iArr.length; index++) {
                    jsonWriter.value(iArr[index]);
                }
            } else if (obj instanceof long[]) {
                long[] jArr = (long[]) obj;
                for (int index = 0; index < jArr.length; index++) {
                    long value = jArr[index];
                    i();
                    jsonWriter.value(value);
                }
            } else if (obj instanceof double[]) {
                double[] dArr = (double[]) obj;
                for (int index = 0; index < dArr.length; index++) {
                    jsonWriter.value(dArr[index]);
                }
            } else if (obj instanceof boolean[]) {
                boolean[] zArr = (boolean[]) obj;
                for (int index = 0; index < zArr.length; index++) {
                    jsonWriter.value(zArr[index]);
                }
            } else if (obj instanceof Number[]) {
                Number[] numberArr = (Number[]) obj;
                for (int index = 0; index < numberArr.length; index++) {
                    g(numberArr[index]);
                }
            } else {
                Object[] objArr = (Object[]) obj;
                for (int index = 0; index < objArr.length; index++) {
                    g(objArr[index]);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        // Collections become arrays in iteration order, each element encoded by g.
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jsonWriter.beginArray();
            for (Object item : collection) {
                g(item);
            }
            jsonWriter.endArray();
            return this;
        }
        // Maps become objects with each entry written through h, so the skip-nulls rule applies to
        // values; a non-String key throws r8.b_2 carrying the ClassCastException.
        if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    String str = (String) key;
                    h(entry.getValue(), str);
                } catch (ClassCastException ex) {
                    throw new r8.b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass()), ex);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        // Encoders are looked up by the exact runtime class, so a subclass does not pick up an
        // encoder registered for its parent; object encoders win over value encoders and are
        // wrapped in braces.
        Class<?> cls = obj.getClass();
        r8.a_2 objectEncoder = this.c.get(cls);
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.a(obj, this);
            jsonWriter.endObject();
            return this;
        }
        Class<?> cls2 = obj.getClass();
        r8.a_2 valueEncoder = this.d.get(cls2);
        // A value encoder writes its own output with no surrounding braces, as the Date encoder
        // does.
        if (valueEncoder != null) {
            valueEncoder.a(obj, this);
            return this;
        }
        // Enums with no encoder are written as their constant name, e.g. a constant RED becomes
        // "RED".
        if (obj instanceof Enum) {
            String name = ((Enum) obj).name();
            i();
            jsonWriter.value(name);
            return this;
        }
        // Anything left goes to the fallback inside braces; with the default fallback from e, this
        // throws r8.b_2 naming the class.
        jsonWriter.beginObject();
        this.e.a(obj, this);
        jsonWriter.endObject();
        return this;
    }
}
