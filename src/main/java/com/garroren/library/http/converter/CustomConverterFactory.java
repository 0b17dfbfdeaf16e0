package com.garroren.library.http.converter;

import com.google.gson.Gson;

/**
 * Converter for the second Retrofit (RetrofitProvider): reads JSON replies into beans, the same
 * way as JsonConverterFactory.
 */
public class CustomConverterFactory extends JsonConverterFactory {

    private CustomConverterFactory() {
        super(new Gson());
    }

    public static CustomConverterFactory create() {
        return new CustomConverterFactory();
    }
}
