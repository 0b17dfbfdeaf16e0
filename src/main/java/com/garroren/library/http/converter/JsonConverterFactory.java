package com.garroren.library.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Turns each JSON reply body into the bean type the API method declares, using Gson.
 */
public class JsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    protected JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * A factory with a plain Gson: field names as written in the beans.
     */
    public static JsonConverterFactory createDefault() {
        return new JsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // A body that is not JSON for the type throws, which reaches the subscriber's
                // onError.
                JsonReader jsonReader = gson.newJsonReader(value.charStream());
                try {
                    return adapter.read(jsonReader);
                } finally {
                    value.close();
                }
            }
        };
    }
}
