package com.plugin.presenter.utils;

import com.plugin.presenter.utils.threeDESECB.ThreeDESECB;

public class DesUtil {

    private static final String TAG = "DesUtil";
    // 密钥
    private static final String key = "YOUR_3DES_KEY_HEX";
    // 是否需要加密
    private static boolean isEncrypt = false;

    /**
     * 设置加密开关
     * @param encrypt
     */
    public static void setEncrypt(boolean encrypt){
        isEncrypt = encrypt;
    }

    /**
     * 获取加密开关值
     * @return
     */
    public static boolean getEncrypt() {
        return isEncrypt;
    }

    /**
     * 使用默认密钥解密
     * @param data
     * @return
     */
    public static String decrypt(String data){
        return decryptByKey(data,key);
    }

    /**
     * 使用默认密钥加密
     * @param data1
     * @return
     */
    public static String encrypt(String data1){
        return encryptByKey(data1,key);
    }

    /**
     * 使用自定义密钥解密
     * @param data
     * @param key
     * @return
     */
    public static String decryptByKey(String data,String key){
        if (!isEncrypt)
            return data;
        String documentContext_temps = "";
        if (data != null) {
            try {
                documentContext_temps = ThreeDESECB.decryptThreeDESECB(data, key);//解码
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG,"异常："+e.getMessage());
                return documentContext_temps;
            }
        }
        return documentContext_temps;
    }

    /**
     * 使用自定义密钥加密
     * @param data
     * @param key
     * @return
     */
    public static String encryptByKey(String data,String key){
        if (!isEncrypt)
            return data;
        String documentContext_temps = "";
        if (data != null) {
            try {
                documentContext_temps = ThreeDESECB.encryptThreeDESECB(data, key);//加密
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG,"异常："+e.getMessage());
                return documentContext_temps;
            }
        }
        return documentContext_temps;
    }

    /**
     * 使用默认密钥无条件解密
     * @param data
     * @return
     */
    public static String decryptByUnconditional(String data){
        String documentContext_temps = "";
        if (data != null) {
            try {
                documentContext_temps = ThreeDESECB.decryptThreeDESECB(data, key);//解码
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG,"异常："+e.getMessage());
                return documentContext_temps;
            }
        }
        return documentContext_temps;
    }

    /**
     * 使用默认密钥无条件加密
     * @param data
     * @return
     */
    public static String encryptByUncondition(String data){
        String documentContext_temps = "";
        if (data != null) {
            try {
                documentContext_temps = ThreeDESECB.encryptThreeDESECB(data, key);//加密
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG,"异常："+e.getMessage());
                return documentContext_temps;
            }
        }
        return documentContext_temps;
    }
}
