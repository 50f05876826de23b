package com.zentarix.zenange.utils;

public class Config {
    //    服务器
    public static final String MAIN_URL = "http://";
    //百度
    public static final String TRANS_URL = "api.fanyi.baidu.com/api/trans/vip/translate";
    //    有道
    public static final String TRANS_URL_Y = "dict.youdao.com/jsonapi";
    public static final String TRANS_SENTENCE_YD = "fanyi.youdao.com/translate";
    //    金山
    public static final String TRANS_URL_JS = "dict-co.iciba.com/api/dictionary.php";
    //    appkey
    public static final String JS_SECRETKEY = "YOUR_ICIBA_KEY";

    //是否成功
    public static final int API_SUCCUESS = 1;
    /**
     * API_SUCCUESS and API_FAIL are plain int flags, 1 and 0, for comparing a result against.
     */
    public static final int API_FAIL = 0;
    //    超时
    public static final int TIMEOUT = 10000;
    /**
     * Same 10000 ms as TIMEOUT; the shown client applies only TIMEOUT, to both its connect and
     * response timeouts.
     */
    public static final int CONNECT_TIMEOUT = 10000;

    public static final String APPID = "YOUR_BAIDU_APPID";//百度官网上的appid
    public static final String SECYRITYKEY = "YOUR_BAIDU_SECRET_KEY";
    //    API选择
    public static final String[] api_type_list = {"百度", "有道", "金山"};
    //百度中文列表选项
    public static final String[] bd_zh_list = {"自动检测", "中文", "英语", "粤语", "文言文", "日语", "韩语", "法语", "西班牙语",
            "泰语", "阿拉伯语", "俄语", "葡萄牙语", "德语", "意大利语", "希腊语", "荷兰语", "波兰语", "保加利亚语",
            "爱沙尼亚语", "丹麦语", "芬兰语", "捷克语", "罗马尼亚语", "斯洛文尼亚语", "瑞典语", "匈牙利语", "繁体中文", "越南语"};
    //    百度英语列表选项，与上面的一一对应
    public static final String[] bd_en_list = {"auto", "zh", "en", "yue", "wyw", "jp", "kor", "fra", "spa",
            "th", "ara", "ru", "pt", "de", "it", "el", "nl", "pl", "bul", "est", "dan", "fin", "cs",
            "rom", "slo", "swe", "hu", "cht", "vie"};
    //    有道名称
    public static final String[] yd_zh_list = {"中英互译", "中法互译", "中日互译", "中韩互译"};
    //    有道转码
    public static final String[] yd_en_list = {"eng", "fr", "jap", "ko"};
    //    有道种类
    public static final String[] yd_type_list = {"词", "句"};
    //    有道自动翻译语言分类
    public static final String[] yd_s_cn_list = {"自动检测", "汉→英", "英→汉", "汉→日", "日→汉", "汉→韩", "韩→汉", "汉→法", "法→汉", "汉→俄", "俄→汉", "汉→西", "西→汉",};
    /**
     * Pairs by index with yd_s_cn_list, and both hold 13 entries: index 1 "汉→英" maps to
     * "ZH_CN2EN". The trailing comma in yd_s_cn_list adds no element.
     */
    public static final String[] yd_s_en_list = {"AUTO", "ZH_CN2EN", "EN2ZH_CN", "ZH_CN2JA", "JA2ZH_CN", "ZH_CN2KR", "KR2ZH_CN", "ZH_CN2FR", "FR2ZH_CN", "ZH_CN2RU", "RU2ZH_CN", "ZH_CN2SP", "SP2ZH_CN"};

}
