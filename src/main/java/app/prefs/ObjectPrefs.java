/*
 * Wraps a SharedPreferences with two storage styles: get and put pick the typed getter or setter
 * from the runtime class of the value or default, while getObject and putObject store a
 * Java-serialized object as an uppercase hex string and decode it on read. put saves through
 * EditorCompat, which calls apply when it is found and commit otherwise.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ObjectPrefs {

    protected final SharedPreferences preferences;

    public ObjectPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private static byte[] hexToBytes(String hex) {
        String digits = "0123456789ABCDEF";
        // Input is uppercased and trimmed first, so "0a" and " 0A " both decode to the single byte
        // 10; an odd length or any non-hex character returns null.
        hex = hex.toUpperCase().trim();
        if (hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length(); i += 2) {
            int high = digits.indexOf(hex.charAt(i));
            if (high < 0) {
                return null;
            }
            int low = digits.indexOf(hex.charAt(i + 1));
            if (low < 0) {
                return null;
            }
            // Each pair gives one byte, the high digit times 16 plus the low digit: "FF" is
            // 15*16+15 = 255, stored as -1.
            bytes[i / 2] = (byte) ((high * 16) + low);
        }
        return bytes;
    }

    private static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        if (bytes.length == 0) {
            return "";
        }
        StringBuilder hex = new StringBuilder(bytes.length);
        for (int b : bytes) {
            // Masking removes sign extension from the widened byte, so -1 becomes 255 and prints
            // as "ff" instead of "ffffffff".
            b = 0xff & b;
            String part = Integer.toHexString(b);
            // One-digit results are padded with a leading zero, so 10 becomes "0A" and every byte
            // takes exactly two characters, matching what hexToBytes expects.
            if (part.length() < 2) {
                hex.append(0);
            }
            hex.append(part.toUpperCase());
        }
        return hex.toString();
    }

    public Object get(String key, Object defValue) {
        // The default's class picks the getter; a null default or one of any other type returns
        // null without reading.
        Object re = null;
        if (defValue instanceof String) {
            re = preferences.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            re = preferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            re = preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            re = preferences.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            re = preferences.getLong(key, (Long) defValue);
        } else {
            return null;
        }
        return re;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Types other than the five handled ones are stored as their toString text, so they
            // read back as strings.
            editor.putString(key, value.toString());
        }
        EditorCompat.apply(editor);
    }

    public Object getObject(String key) {
        Object o = null;
        try {
            // Null is returned for a missing key, an empty string, malformed hex, or when
            // deserialization fails with an IO or class error.
            if (preferences.contains(key)) {
                String objHexStr = preferences.getString(key, "");
                if (!TextUtils.isEmpty(objHexStr)) {
                    byte[] objHexByte = hexToBytes(objHexStr);
                    if (objHexByte == null) {
                        return null;
                    }
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(objHexByte);
                    ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                    o = objectInputStream.readObject();
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return o;
    }

    public void putObject(String key, Object value) {
        SharedPreferences.Editor editor;
        try {
            editor = preferences.edit();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The value must be serializable; otherwise writing throws an IOException, which is
            // logged and nothing is saved.
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(value);
            byte[] data = byteArrayOutputStream.toByteArray();
            editor.putString(key, bytesToHex(data));
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("", "保存obj失败");
        }
    }

    private static class EditorCompat {
        /**
         * The apply method is looked up once, when the class is first used, and cached; null means
         * it was not found.
         */
        private static final Method APPLY_METHOD = findApplyMethod();

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Reached when apply is absent or its reflective call threw, so the edit is still
            // saved synchronously.
            editor.commit();
        }

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
    }
}
