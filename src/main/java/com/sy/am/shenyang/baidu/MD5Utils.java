/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as a 32-character lowercase hex
 * string. Any exception, including one from a null input, returns a fixed message string instead
 * of being thrown.
 */
package com.sy.am.shenyang.baidu;

import java.security.MessageDigest;

public class MD5Utils {
    public static String  getMD5Code(String text) {
        try {
            // 1.创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // 2.将消息变成byte数组
            byte[] input = text.getBytes("utf-8");
            // 3.计算后获得字节数组,这就是那128位了
            byte[] buff = messageDigest.digest(input);
            // 4.把数组每一字节（一个字节占八位）换成16进制连成md5字符串
            StringBuffer md5Buffer = new StringBuffer();
            for (int i = 0; i < buff.length; i++) {
                // 只有一位的16进制数前面补0
                if ((Integer.toHexString(0xFF& buff[i])).length()==1) {
                    md5Buffer.append("0").append(Integer.toHexString(0xFF& buff[i]));
                }else{
                    md5Buffer.append( Integer.toHexString(0xFF& buff[i]) );
                }
            }
            return md5Buffer.toString();
        } catch (Exception exception) {
            return "MD5加密异常";
        }
    }
}
