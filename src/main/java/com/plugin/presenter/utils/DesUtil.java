/*
 * Wraps 3DES-ECB string encryption and decryption behind a process-wide switch. While the switch
 * is off, which is its initial state, the keyed methods and the default-key encrypt and decrypt
 * return their input unchanged. They call ThreeDESECB only after setEncrypt(true) has run. The
 * Unconditional variants ignore the switch and always use the default key. Every path logs
 * failures through MyLogger and returns an empty string instead of throwing.
 */
package com.plugin.presenter.utils;

import com.plugin.presenter.utils.threeDESECB.ThreeDESECB;

public class DesUtil {

    private static final String TAG = "DesUtil";
    // 密钥
    private static final String DEFAULT_KEY = "YOUR_3DES_KEY_HEX";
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
        return decryptByKey(data,DEFAULT_KEY);
    }

    /**
     * 使用默认密钥加密
     * @param data
     * @return
     */
    public static String encrypt(String data){
        return encryptByKey(data,DEFAULT_KEY);
    }

    /**
     * 使用自定义密钥解密
     * @param data
     * @param key
     * @return
     */
    public static String decryptByKey(String data,String key){
        // With the switch off even null passes straight through, whereas with it on a null input
        // yields an empty string.
        if (!isEncrypt)
            return data;
        String decryptResult = "";
        if (data != null) {
            try {
                decryptResult = ThreeDESECB.decryptThreeDESECB(data, key);//解码
            } catch (Exception e) {
                // A failed decrypt returns an empty string, so callers cannot tell a failure from
                // an empty plaintext.
                MyLogger.getInstance().e(TAG,"异常："+e.getMessage());
                return decryptResult;
            }
        }
        return decryptResult;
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
        String encryptResult = "";
        if (data != null) {
            try {
                encryptResult = ThreeDESECB.encryptThreeDESECB(data, key);//加密
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG,"异常："+e.getMessage());
                return encryptResult;
            }
        }
        return encryptResult;
    }

    /**
     * 使用默认密钥无条件解密
     * @param data
     * @return
     */
    public static String decryptByUnconditional(String data){
        // Unlike decryptByKey this skips the isEncrypt check, so it decrypts with the default key
        // even while the switch is off.
        String decryptResult = "";
        if (data != null) {
            try {
                decryptResult = ThreeDESECB.decryptThreeDESECB(data, DEFAULT_KEY);//解码
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG,"异常："+e.getMessage());
                return decryptResult;
            }
        }
        return decryptResult;
    }

    /**
     * 使用默认密钥无条件加密
     * @param data
     * @return
     */
    public static String encryptByUncondition(String data){
        String encryptResult = "";
        if (data != null) {
            try {
                encryptResult = ThreeDESECB.encryptThreeDESECB(data, DEFAULT_KEY);//加密
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG,"异常："+e.getMessage());
                return encryptResult;
            }
        }
        return encryptResult;
    }
}
