/*
 * Serialises a value to JSON with a Gson adapter and wraps the bytes as an OkHttp request body
 * typed application/json in UTF-8.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import xi.g_2;

import zi.f_2;

public final class GsonRequestBodyConverter<T> implements f_2 {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object b(Object value) throws IOException {
        xi.f_2 buffer = new xi.f_2();
        // Characters are encoded as UTF-8 into an in-memory buffer through a stream adapter.
        OutputStreamWriter writer = new OutputStreamWriter(new g_2(buffer), UTF_8);
        JsonWriter jsonWriter = gson.g(writer);
        adapter.c(jsonWriter, (T) value);
        // Closing flushes the JSON writer and the underlying writer into the buffer, so the body
        // must be built only after this; an unfinished JSON document makes close throw.
        jsonWriter.close();
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.V());
    }
}
