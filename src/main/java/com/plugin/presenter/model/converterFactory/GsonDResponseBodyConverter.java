/*
 * Parses a Retrofit response body into the requested type. For non-GET endpoints it first reads
 * the reply as BaseResBean and throws ResultException unless returnCode equals the string "0".
 * Only after that check passes is the data field decrypted (when DesUtil.getEncrypt() is on) and
 * the full reply parsed into the target type.
 */
package com.plugin.presenter.model.converterFactory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.plugin.presenter.model.entity.EncryptJsonBean;
import com.plugin.presenter.model.entity.ResultException;
import com.plugin.presenter.model.entity.response.BaseResBean;
import com.plugin.presenter.utils.DesUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonDResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final String TAG = "response";
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final Type type;
    private final boolean isGet;
    private final String key;

    public GsonDResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type, boolean isGet,String key) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
        this.isGet = isGet;
        this.key = key;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        try {
            // GET replies are treated as unwrapped and are parsed directly, with no returnCode
            // check and no decryption.
            if (isGet) {
                return gson.fromJson(response,type);
            }else {
                BaseResBean baseResBean = gson.fromJson(response,BaseResBean.class);
                // The check reads the still-encrypted text, so returnCode and errorMessage must be
                // in plain form. A missing returnCode also fails, because "0".equals(null) is
                // false. The thrown ResultException reaches the subscriber as an error.
                if (!"0".equals(baseResBean.getReturnCode())){
                    throw new ResultException(baseResBean.getReturnCode(),baseResBean.getErrorMessage());
                }
                if (DesUtil.getEncrypt()){
                    // Swap the quoted encrypted "data" value for its decrypted JSON before parsing
                    EncryptJsonBean encryptJsonBean = gson.fromJson(response, EncryptJsonBean.class);
                    String decryptedData = DesUtil.decryptByKey(encryptJsonBean.getData(),key);
                    String decryptedResponse = response.replace("\""+encryptJsonBean.getData()+"\"",decryptedData);
                    return gson.fromJson(decryptedResponse, type);
                }
                return gson.fromJson(response,type);
            }
        } finally {
            // The finally block closes the body after a successful parse, a failed parse or a
            // thrown ResultException.
            value.close();
        }
    }
}
