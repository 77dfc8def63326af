/*
 * Plain data holder for a translation response: a list of results, each carrying one translated
 * string that is read through getters.
 */
package com.sy.am.shenyang.baidu;

import java.util.List;

/**
 * 百度翻译返回结果，字段名与返回的JSON一致（只取用到的译文）
 */
public class RespondBean {
    private List<TransResultBean> trans_result;

    public List<TransResultBean> getTrans_result() {
        return trans_result;
    }

    public static class TransResultBean {
        private String dst;

        public String getDst() {
            return dst;
        }
    }
}
