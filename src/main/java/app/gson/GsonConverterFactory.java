/*
 * Supplies converters that turn values into JSON request bodies and JSON response bodies back into
 * values, each built from the Gson adapter for the requested type.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import zi.b0_2;
import zi.f_2;

/**
 * A converter factory which uses Gson to convert request and response bodies to and from JSON.
 */
public final class GsonConverterFactory extends f_2.a_2 {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final f_2 a(Type type) {
        // Wraps the reflected type in a token so the matching adapter can be looked up.
        m9.a_2 typeToken = new m9.a_2<>(type);
        TypeAdapter<?> adapter = gson.e(typeToken);
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public final f_2<ResponseBody, ?> b(Type type, Annotation[] annotations, b0_2 retrofit) {
        m9.a_2 typeToken = new m9.a_2<>(type);
        TypeAdapter<?> adapter = gson.e(typeToken);
        // The response side uses a general-purpose class with kind 25 carrying the Gson and the
        // adapter.
        return new androidx.appcompat.widget.b0_2(25, gson, adapter);
    }
}
