package com.sy.am.shenyang.baidu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Signs must be 32 lowercase hex digits computed over UTF-8 bytes.
 */
public class MD5UtilsTest {

    @Test
    public void signIsLowercaseHexOfUtf8WithLeadingZeros() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.getMD5Code(""));
        // "你好" hashes to a digest whose bytes need zero padding and the 0xFF mask
        assertEquals("7eca689f0d3389d9dea66ae112e5cfd7", MD5Utils.getMD5Code("你好"));
    }
}
