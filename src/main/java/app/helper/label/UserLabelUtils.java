/*
 * Converts user label data between JSON and lists. Interests and features come from a
 * UserLabelInfo object, stored as JSON in the user's signature field or passed in as a string.
 * Charm labels come from a JSON string array. The parse methods return null for an empty input
 * string, while getUserLabels falls back to an empty list; the encode methods turn lists or label
 * info back into JSON for saving.
 */
package app.helper.label;

import com.google.gson.reflect.TypeToken;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.bean.UserLabelInfo;

import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils;

import app.storage.StringUtils;
import app.json.JsonUtils;

public class UserLabelUtils {

    /**
     * Interests come first, then features: interests [a, b] and features [c] give [a, b, c]. No
     * label info, or both lists empty, gives a new empty list rather than null.
     */
    public static List<String> getUserLabels(UserInfo userInfo) {
        UserLabelInfo userLabelInfo = parseUserLabelInfo(userInfo);
        if (userLabelInfo != null) {
            List<String> userInterest = userLabelInfo.getUserInterest();
            List<String> userFeatures = userLabelInfo.getUserFeatures();
            if (CollectionUtils.isNotEmpty(userInterest) || CollectionUtils.isNotEmpty(userFeatures)) {
                List<String> arrayList = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(userInterest)) {
                    arrayList.addAll(userInterest);
                }
                if (CollectionUtils.isNotEmpty(userFeatures)) {
                    arrayList.addAll(userFeatures);
                }
                return arrayList;
            }
        }
        return new ArrayList();
    }

    /**
     * Same merge as getUserLabels but from a raw JSON string, and it returns null instead of an
     * empty list when there is nothing to merge.
     */
    public static List<String> parseLabels(String json) {
        UserLabelInfo labelInfo = parseLabelInfo(json);
        if (labelInfo != null) {
            List<String> userInterest = labelInfo.getUserInterest();
            List<String> userFeatures = labelInfo.getUserFeatures();
            if (CollectionUtils.isNotEmpty(userInterest) || CollectionUtils.isNotEmpty(userFeatures)) {
                List<String> arrayList = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(userInterest)) {
                    arrayList.addAll(userInterest);
                }
                if (CollectionUtils.isNotEmpty(userFeatures)) {
                    arrayList.addAll(userFeatures);
                }
                return arrayList;
            }
        }
        return null;
    }

    public static List<String> getCharmLabels(UserInfo userInfo) {
        // The charm string is read as a JSON array of strings, not as a UserLabelInfo object.
        return parseCharmList(userInfo.getCharm());
    }

    public static UserLabelInfo parseUserLabelInfo(UserInfo userInfo) {
        UserLabelInfo userLabelInfo = null;
        // The signature field holds label JSON here; an empty signature gives null without calling
        // the parser.
        if (StringUtils.isNotEmpty(userInfo.getSignature())) {
            userLabelInfo = (UserLabelInfo) JsonUtils.fromJson(userInfo.getSignature(), UserLabelInfo.class);
        }
        return userLabelInfo;
    }

    public static UserLabelInfo parseLabelInfo(String json) {
        UserLabelInfo userLabelInfo = null;
        if (StringUtils.isNotEmpty(json)) {
            userLabelInfo = (UserLabelInfo) JsonUtils.fromJson(json, UserLabelInfo.class);
        }
        return userLabelInfo;
    }

    public static List<String> parseCharmList(String json) {
        List<String> list = null;
        if (StringUtils.isNotEmpty(json)) {
            list = (List) JsonUtils.fromJson(json, new TypeToken<List<String>>() {}.getType());
        }
        return list;
    }

    public static String encodeLabels(List<String> list) {
        // A null or empty list encodes as an empty string, not as the JSON text of an empty array.
        String json = "";
        if (CollectionUtils.isNotEmpty(list)) {
            json = JsonUtils.toJson(list);
        }
        return json;
    }

    public static String encodeLabelInfo(UserLabelInfo userLabelInfo) {
        return JsonUtils.toJson(userLabelInfo);
    }
}
