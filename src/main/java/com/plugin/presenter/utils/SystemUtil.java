/*
 * Collects device and network helpers: a background fetch of the public IP address, app version
 * lookup, HMAC-SHA1 signing, file MD5 digests, a connectivity check and first-character tests on
 * strings. Only the IP code keeps state. getNetIP replaces the static ipBean from a worker thread,
 * and getIpAddr reads whichever bean is current. Until a fetch has succeeded, getIpAddr returns
 * the initially constructed bean's value. The other methods are independent and stateless.
 */
package com.plugin.presenter.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.plugin.presenter.utils.Bean.IpBean;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * 系统工具类
 */
public class SystemUtil {

    private static final String TAG = "SystemUtil";
    /**
     * Replaced whole on each successful fetch; a failed or empty response leaves the previous bean
     * in place.
     */
    private static IpBean ipBean = new IpBean();
    public static String getIpAddr(){
        return ipBean.getIp();
    }

    public static void getNetIP() {
        // Runs on a new thread so the blocking HTTP call stays off the caller's thread; the method
        // returns before any result exists.
        new Thread(() -> {
            HttpURLConnection connection = null;
            try{
                connection = (HttpURLConnection) new URL("http://ip.chinaz.com/getip.aspx")
                        .openConnection();
                InputStream is = new BufferedInputStream(connection.getInputStream());
                String body = readInStream(is);
                // An empty body skips parsing and keeps the old bean; malformed JSON throws from
                // Gson and is only logged by the catch.
                if (!body.isEmpty()){
                    Gson gson = new Gson();
                    ipBean = gson.fromJson(body,IpBean.class);
                    MyLogger.getInstance().i(TAG,"获取公网IP地址："+ipBean.getIp());
                    MyLogger.getInstance().i(TAG,"获取公网地址："+ipBean.getAddress());
                }
            }catch (Exception e){
                MyLogger.getInstance().e(TAG,e.getMessage());
            }finally{
                if (connection != null){
                    MyLogger.getInstance().i(TAG,"断开连接");
                    connection.disconnect();
                }
            }
        }).start();
    }

    /**
     * 读取输入流的全部内容
     * @param inputStream
     * @return
     */
    private static String readInStream(InputStream inputStream) {
        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one token; an empty stream yields an empty string.
        Scanner scanner = new Scanner(inputStream).useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    /**
     * 获取当前手机的版本号(app)
     * @param context
     * @return 当前应用的versionCode
     */
    public static int getVersionCode(Context context)
    {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;

        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi;
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     * @param context
     * @return 当前应用的versionName
     */

    public static String getVerName(Context context) {
        // Stays an empty string when the package lookup fails.
        String verName = "";
        try {
            //---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi;
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            verName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * Computes an HMAC-SHA1 of data's UTF-8 bytes, keyed by key's UTF-8 bytes, and renders the
     * 20-byte result as 40 lowercase hex characters; getSignatureByte returns the same raw bytes.
     * An empty key makes SecretKeySpec throw IllegalArgumentException.
     */
    public static String getSignatureString(String data, String key)  throws Exception {
        byte[] keyBytes = key.getBytes("utf-8");
        SecretKey secretKey = new SecretKeySpec(keyBytes, "HmacSHA1");

        // 生成一个指定 Mac 算法 的 Mac 对象
        Mac mac = Mac.getInstance("HmacSHA1");
        // 用给定密钥初始化 Mac 对象
        mac.init(secretKey);

        byte[] input = data.getBytes("utf-8");
        byte[] sign = mac.doFinal(input); //完成 Mac 操作

        StringBuilder sb = new StringBuilder();
        for (byte b: sign) {
            sb.append(byteToHexString(b));
        }
        return sb.toString();
    }

    public static byte[] getSignatureByte(String data, String key)  throws Exception {
        byte[] keyBytes = key.getBytes("utf-8");
        SecretKey secretKey = new SecretKeySpec(keyBytes, "HmacSHA1");

        // 生成一个指定 Mac 算法 的 Mac 对象
        Mac mac = Mac.getInstance("HmacSHA1");
        // 用给定密钥初始化 Mac 对象
        mac.init(secretKey);

        byte[] input = data.getBytes("utf-8");
        byte[] sign = mac.doFinal(input); //完成 Mac 操作

        return sign;
    }

    public static String byteToHexString(byte b){
        char[] digits = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] tempArr = new char[2];
        // The unsigned shift runs on the sign-extended int, so the mask is required: for b =
        // (byte)0xA5, b>>>4 is 0x0FFFFFFA, masked to 0xA giving 'a', and the low nibble 0x5 gives
        // '5', producing "a5".
        tempArr[0] = digits[(b>>>4) & 0X0F];
        tempArr[1] = digits[b & 0X0F];

        return new String(tempArr);
    }

    /**
     * 获取文件MD5值
     *
     * @param file
     * @return
     */
    public static String getFileMD5(File file) {
        // Returns null for a missing path or a directory and also on a read error; otherwise the
        // digest is 32 lowercase hex characters.
        if (!file.isFile()) {
            MyLogger.getInstance().e(TAG,"is no file");
            return null;
        }
        String md5 = null;
        try (FileInputStream in = new FileInputStream(file)) {
            md5 = new String(Hex.encodeHex(DigestUtils.md5(in)));
        } catch (IOException e) {
            MyLogger.getInstance().e(TAG,"获取MD5异常："+e.getMessage());
            md5 = null;
        }
        return md5;
    }

    public static boolean isNetworkAvalible(Context context) {
        if (context == null) {
            return false;
        } else {
            // 获得网络状态管理器
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            } else {
                // 获取当前活动网络信息
                NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
                // A null active network means none is selected, which counts as unavailable.
                if (networkinfo != null && networkinfo.isAvailable()) {
                    MyLogger.getInstance().i(TAG, "typeName: " + networkinfo.getTypeName());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是不是开始数字开头
     *
     * @param src
     * @return
     */
    public static boolean isStartWithNumber(String src) {
        if (src == null || src.length() == 0) {
            return false;
        }
        Matcher matcher;
        String c = "" + src.charAt(0);
        // The pattern allows zero or more digits but is matched against one character, so the
        // result is true exactly when that character is an ASCII digit: "7up" gives true, "a7"
        // gives false.
        Pattern pattern = Pattern.compile("[0-9]*");
        matcher = pattern.matcher(c);
        return matcher.matches();
    }

    /**
     * 是不是开始字母开头
     *
     * @param src
     * @return
     */
    public static boolean isStartWithChar(String src) {
        boolean flag = false;
        if (src != null && src.trim().length() > 0) {
            String pattern = "^[A-Za-z]+$";
            // Leading whitespace is trimmed first, so "  x1" counts as starting with a letter;
            // only ASCII letters match, and a blank string returns false.
            String firstString = src.trim().substring(0, 1);
            // 这个方法只能是字母
            flag = Pattern.compile(pattern).matcher(firstString).matches();
        }
        return flag;
    }
}
