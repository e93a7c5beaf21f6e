/*
 * Loads a word list file into two tries, which SensitiveWordFilter copies out of the public map
 * fields. Each line is split on "@#!" into a word and a type: type 1 goes to list 1, type 2 to
 * list 2, and type 3 to both, with words uppercased. initKeyWord reads the file first and then
 * builds trie 1 and trie 2. A failure is logged and swallowed, so a read error leaves both maps
 * null.
 */
package com.minevo.mobile.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SensitiveWordInit {

    private static final String TAG = "WordInit";
    private String ENCODING = "UTF-8";
    private Set<String> wordData1;
    private Set<String> wordData2;
    public HashMap sensitiveWordMap1;
    public HashMap sensitiveWordMap2;

    /**
     * Builds one trie. Each character descends to its child node, or creates one with "isEnd" set
     * to "0", and the node of the word's last character gets "1". Shared prefixes reuse nodes:
     * after AB and ABC, both B and C are marked as ends. Character keys and the String key "isEnd"
     * share each map without clashing. An empty word adds nothing.
     */
    private void addSensitiveWordToHashMap(int dataType, Set<String> keyWordSet) {
        HashMap nowSendSensitiveWordMap = null;
        if (1 == dataType) {
            sensitiveWordMap1 = new HashMap<>(keyWordSet.size());
            nowSendSensitiveWordMap = sensitiveWordMap1;
        } else if (2 == dataType) {
            sensitiveWordMap2 = new HashMap<>(keyWordSet.size());
            nowSendSensitiveWordMap = sensitiveWordMap2;
        }
        Map nowMap;
        Map<String, String> newWorMap;
        //迭代keyWordSet
        Iterator<String> iterator = keyWordSet.iterator();
        //关键字
        String key;
        while (iterator.hasNext()) {
            key = iterator.next();
            nowMap = nowSendSensitiveWordMap;
            //转换成char型
            for (int i = 0; i < key.length(); i++) {
                char keyChar = key.charAt(i);
                Object wordMap = nowMap.get(keyChar);    //获取
                if (wordMap != null) {
                    nowMap = (Map) wordMap;
                } else {
                    newWorMap = new HashMap<String, String>();
                    newWorMap.put("isEnd", "0");     //不是最后一个
                    nowMap.put(keyChar, newWorMap);
                    nowMap = newWorMap;
                }
                // Set after descending, so a shorter word that ends on an existing node is still
                // marked, even if a longer word created that node.
                if (i == key.length() - 1) {
                    nowMap.put("isEnd", "1");    //最后一个
                }
            }

        }
    }

    /**
     * @param keyWordFile
     * @功能 读取敏感词库中的内容，将内容添加到set集合中
     */
    @SuppressWarnings("resource")
    private void readSensitiveWordFile(File keyWordFile) throws Exception {
        wordData1 = new HashSet<String>();
        wordData2 = new HashSet<String>();
        // The stream is opened before the isFile check, so a missing file throws from this
        // constructor, and initKeyWord logs that failure.
        InputStreamReader read = new InputStreamReader(
                new FileInputStream(keyWordFile), ENCODING);
        try {
            if (keyWordFile.isFile() && keyWordFile.exists()) { //文件流是否存在
                BufferedReader bufferedReader = new BufferedReader(read);
                String txt;
                while ((txt = bufferedReader.readLine()) != null) {    //读取文件，将文件内容放入到set中
                    // A line without "@#!" gives one part and is skipped. For example, "abc@#!3"
                    // adds ABC to both sets, while "ab@#!1" adds AB to set 1 only; parts after the
                    // second and other type values are ignored.
                    String keyWord[] = txt.split("@#!");
                    if (null == keyWord || keyWord.length < 2) {
                        continue;
                    }
                    String dataType = keyWord[1];
                    if ("1".equals(dataType) || "3".equals(dataType)) {
                        wordData1.add(keyWord[0].toUpperCase());
                    }
                    if ("2".equals(dataType) || "3".equals(dataType)) {
                        wordData2.add(keyWord[0].toUpperCase());
                    }
                }
            }
        } catch (Exception e) {
            throw e;
        } finally {
            read.close();    //关闭文件流
        }
    }

    /**
     * @功能 初始化关键词库
     */
    public void initKeyWord(File txtFile) {
        Log.d(TAG, "开始初始化敏感词库");
        try {
            //1.读取文件并放入到set中
            readSensitiveWordFile(txtFile);
            //2.将set集合中的敏感词添加到HashMap中
            addSensitiveWordToHashMap(1, wordData1);
            addSensitiveWordToHashMap(2, wordData2);
            // The sizes logged are those of the root maps, so they count distinct first characters
            // rather than words.
            Log.d(TAG, "初始化敏感词库完成 sensitiveWordMap1 = " + sensitiveWordMap1.size() + "sensitiveWordMap2 " + sensitiveWordMap2.size());
        } catch (Exception e) {
            Log.e(TAG, "初始化敏感词库失败" + e.getMessage());
        }
    }

}
