package com.sy.am.shenyang.baidu;

import java.util.List;

/**
 * 百度翻译返回结果，字段名与返回的JSON一致
 */
public class RespondBean {
    private String from;
    private String to;
    private List<TransResultBean> trans_result;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public List<TransResultBean> getTrans_result() {
        return trans_result;
    }

    public static class TransResultBean {
        private String src;
        private String dst;

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }
    }
}
