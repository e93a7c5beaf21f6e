/*
 * Finds, lists and masks listed words in text using two character tries built by SensitiveWordInit
 * and chosen by dataType 1 or 2. init must run first; until then every lookup returns 0 and
 * nothing is found. getSensitiveWord asks CheckSensitiveWord for the match length at each start
 * position and jumps past each hit. replaceSensitiveWord then swaps each hit for four asterisks.
 * Matching ignores ASCII case, because both the stored words and the looked-up characters are
 * uppercased.
 */
package com.minevo.mobile.utils;

import android.util.Log;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class SensitiveWordFilter {
    //最小匹配规则
    public static int minMatchTYpe = 1;
    //最大匹配规则
    public static int maxMatchType = 2;
    private static SensitiveWordFilter sensitivewordFilter;
    /**
     * Trie roots: each node maps a Character to its child node and holds "isEnd", which is "1"
     * where a complete word ends. Both stay null until init.
     */
    private Map sensitiveWordMap1 = null;
    private Map sensitiveWordMap2 = null;

    private SensitiveWordFilter() {

    }

    // 是否为数字或英文字母
    private boolean checkWord(char c) {
        // Checks ASCII digits (48–57), uppercase letters (65–90) and lowercase letters (97–122);
        // CJK and other characters return false.
        if (c >= 48 && c <= 57) {
            return true;
        } else if (c >= 65 && c <= 90) {
            return true;
        } else if (c >= 97 && c <= 122) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Created on first call; later calls return the same object and the tries already loaded into
     * it.
     */
    public static SensitiveWordFilter getInstance() {
        if (sensitivewordFilter == null) {
            sensitivewordFilter = new SensitiveWordFilter();
        }
        return sensitivewordFilter;
    }

    /**
     * @param replaceChar
     * @param length
     * @return
     * @功能 获取替换字符串
     */
    private String getReplaceChars(String replaceChar, int length) {
        // A length of 0 or 1 still yields one copy, because the seed copy is taken before the
        // loop.
        String resultReplace = replaceChar;
        for (int i = 1; i < length; i++) {
            resultReplace += replaceChar;
        }
        return resultReplace;
    }

    /**
     * @param txt
     * @param matchType 匹配规则&nbsp;1：最小匹配规则，2：最大匹配规则
     * @return 如果存在，则返回敏感词字符的长度，不存在返回0
     * @功能 获取字符串中出现敏感词的长度
     */
    public int CheckSensitiveWord(String txt, int beginIndex, int matchType, int dataType) {
        // Walks the trie from beginIndex one character at a time and keeps in endFlag the length
        // of the last complete word passed. Type 1 stops at the first complete word; type 2 keeps
        // going to find the longest one.
        boolean flag = false;//敏感词结束标识位：用于敏感词只有1位的情况
        int matchFlag = 0;//匹配标识数默认为0
        int endFlag = 0;
        char word = 0;
        Map nowMap = null;
        if (1 == dataType) {
            nowMap = sensitiveWordMap1;
        } else if (2 == dataType) {
            nowMap = sensitiveWordMap2;
        }
        Log.d("WordFilter", "sensitiveWord = " + nowMap + " dataType " + dataType);
        // An unknown dataType, or tries not yet loaded, ends here with 0.
        if (nowMap == null) {
            return 0;
        }
        for (int i = beginIndex; i < txt.length(); i++) {
            word = txt.charAt(i);
            //判断是否包含敏感字符
            nowMap = (Map) nowMap.get(Character.toUpperCase(word));
            if (nowMap != null) {//存在，则判断是否为最后一个
                matchFlag++;//找到相应key，匹配标识+1
                if ("1".equals(nowMap.get("isEnd"))) {//如果为最后一个匹配规则,结束循环，返回匹配标识数
                    flag = true;//结束标志位为true
                    endFlag = matchFlag;
                    if (minMatchTYpe == matchType) {//最小规则，直接返回,最大规则还需继续查找
                        break;
                    }
                }
            } else {//不存在，直接返回
                break;
            }
        }
        // For example, with words AB and ABCD and text ABCX, type 2 marks length 2 at B, passes C,
        // then fails on X, so it returns 2. A walk that passes no complete word returns 0, and so
        // does a one-character word, because lengths below 2 are dropped.
        matchFlag = endFlag;
        if (matchFlag < 2 || !flag) {//长度必须大于等于2，为词
            matchFlag = 0;
        }
        return matchFlag;
    }

    /**
     * 获取文字中的敏感词
     *
     * @param content   文字内容
     * @param matchType 匹配规则&nbsp;1：最小匹配规则，2：最大匹配规则
     * @param dataType  敏感词库类型 1 或 2
     * @return
     */
    public Map<Integer, String> getSensitiveWord(String content, int matchType, int dataType) {
        // Keys are start indexes in the original text. TreeMap keeps them ascending, and
        // replaceSensitiveWord relies on that order to track its offset.
        Map<Integer, String> sensitiveWordList = new TreeMap<Integer, String>();

        for (int i = 0; i < content.length(); i++) {
            char word = content.charAt(i);
            int length = CheckSensitiveWord(content, i, matchType, dataType);    //判断是否包含敏感字符
            //以字母或数字开头的敏感词，前后都不能紧接字母或数字
            if (length > 0 && (!checkWord(word) || i < 1 || !checkWord(content.charAt(i - 1)))
                    && (!checkWord(word) || i >= content.length() - length || !checkWord(content.charAt(i + length)))) {    //存在,加入list中
                // Reached only when a hit that starts with a letter or digit touches no letter or
                // digit on either side. For example, in "xABy" a hit AB at index 1 is dropped
                // because x precedes it. A hit that starts with a CJK character needs no boundary.
                sensitiveWordList.put(i, content.substring(i, i + length));
                i = i + length - 1;    //减1的原因，是因为for会自增
            }
        }
        return sensitiveWordList;
    }

    /**
     * 初始化敏感词列表
     */
    public void init(File txtFile) {
        // Rebuilds both tries on each call; if reading the file fails, both fields end up null and
        // lookups then find nothing.
        SensitiveWordInit sensitiveWordInit = new SensitiveWordInit();
        sensitiveWordInit.initKeyWord(txtFile);
        sensitiveWordMap1 = sensitiveWordInit.sensitiveWordMap1;
        sensitiveWordMap2 = sensitiveWordInit.sensitiveWordMap2;
    }

    /**
     * 是否含有敏感词
     *
     * @param content   检测内容
     * @param matchType 匹配规则&nbsp;1：最小匹配规则，2：最大匹配规则
     * @param dataType  敏感词库类型 1 或 2
     * @return
     */
    public boolean isContaintSensitiveWord(String content, int matchType, int dataType) {
        boolean flag = false;
        // Every start position is checked even after a hit, and no letter or digit boundary rule
        // is applied, unlike getSensitiveWord.
        for (int i = 0; i < content.length(); i++) {
            int matchFlag = CheckSensitiveWord(content, i, matchType, dataType); //判断是否包含敏感字符
            if (matchFlag > 0) {    //存在，加入list中
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 替换敏感字字符
     *
     * @param content     文字内容
     * @param matchType   替换规则 1：最小匹配规则，2：最大匹配规则
     * @param dataType    敏感词库类型 1 或 2
     * @return
     */
    public String replaceSensitiveWord(String content, int matchType, int dataType) {
        String resultTxt = content;
        StringBuilder builder = new StringBuilder(content);
        int placeHolderLength = 4; //默认四个****
        // Tracks how far the builder's indexes have moved from the original text, since each
        // replacement changes the length by 4 minus the word length. For example, a 3-character
        // hit at index 1 makes the offset 1, so a later hit at original index 7 is replaced at
        // index 8.
        int offset = 0;
        Map<Integer, String> set = getSensitiveWord(content, matchType, dataType);
        for (Integer key : set.keySet()) {
            int index = key.intValue();
            String sensitiveWordLength = set.get(index);
            int replaceLength = index + sensitiveWordLength.length();
            if (offset != 0) {
                replaceLength = index + sensitiveWordLength.length() + offset;
                index = index + offset;
            }
            builder.replace(index, replaceLength, "****");
            offset = offset + (placeHolderLength - sensitiveWordLength.length()); //每次替换之后，都会有偏移量
        }
        resultTxt = builder.toString();
        return resultTxt;
    }

}
