/*
 * Supplies Retrofit with Gson-based converters whose response side can decrypt the reply's data
 * field using a stored key. When the factory is built with throwableError true,
 * responseBodyConverter returns GsonDResponseBodyConverter, which checks returnCode and throws on
 * failure. Otherwise it returns GsonDOriginalResponseBodyConverter, which parses without that
 * check. requestBodyConverter always returns GsonDRequestBodyConverter.
 */
package com.plugin.presenter.model.converterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonDConverterFactory extends Converter.Factory {
    /**
     * The Gson instance has HTML escaping off, so characters such as < and & stay literal in the
     * output instead of being written as unicode escapes. The key passed along is a fixed literal.
     */
    public static GsonDConverterFactory create(boolean throwableError) {
        return create(new GsonBuilder().disableHtmlEscaping().create(),throwableError,"DES_KEY_PLACEHOLDER");
    }

    public static GsonDConverterFactory create(boolean throwableError, String key) {
        return create(new GsonBuilder().disableHtmlEscaping().create(),throwableError,key);
    }

    public static GsonDConverterFactory create(Gson gson,boolean throwableError, String key){
        return new GsonDConverterFactory(gson,throwableError,key);
    }

    private final Gson gson;
    private final boolean isThrowableError;
    private final String key;

    private GsonDConverterFactory(Gson gson, boolean throwableError,String key) {
        // Only gson is checked for null. The key is stored as given and reaches the converters
        // unchanged.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
        this.isThrowableError = throwableError;
        this.key = key;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // isGet ends up true if any method annotation's toString text contains the Retrofit GET
        // marker. The loop breaks on the first match so a later annotation cannot reset it to
        // false.
        boolean isGet = false;
        for (Annotation annotation : annotations) {
            isGet = annotation.toString().contains("@retrofit2.http.GET");
            if (isGet) break;
        }
        if (isThrowableError){
            return new GsonDResponseBodyConverter<>(gson, adapter, type, isGet,key);
        }else {
            return new GsonDOriginalResponseBodyConverter<>(gson, adapter, type,key);
        }
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonDRequestBodyConverter<>(gson, adapter);
    }
}
