/*
 * Plain JUnit checks, with no Android runtime, that GsonHelper.GetGson fills a simple class from
 * JSON and yields null for truncated input, and that each Config label array is as long as its
 * matching code array.
 */
package com.zentarix.zenange.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;

public class GsonHelperConfigTest {

    static class Word {
        String word;
        int count;
    }

    @Test
    public void gsonHelperReadsJsonAndGivesNullWhenMalformed() {
        Word word = GsonHelper.GetGson("{\"word\":\"hello\",\"count\":2}", Word.class);
        assertEquals("hello", word.word);
        assertEquals(2, word.count);
        assertNull(GsonHelper.GetGson("{\"word\":", Word.class));
    }

    @Test
    public void configLabelListsPairWithTheirCodeLists() {
        assertEquals(Config.bd_zh_list.length, Config.bd_en_list.length);
        assertEquals(Config.yd_zh_list.length, Config.yd_en_list.length);
        assertEquals(Config.yd_s_cn_list.length, Config.yd_s_en_list.length);
        // Finds the label's index in yd_s_cn_list and expects the code at the same index of
        // yd_s_en_list, so reordering one array without the other fails here.
        assertEquals("ZH_CN2EN", Config.yd_s_en_list[Arrays.asList(Config.yd_s_cn_list).indexOf("汉→英")]);
    }
}
