package app.storage;

import androidx.annotation.StringRes;

import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Null-safe string checks, string resources through the application context, grouped numbers
 * such as 1,234,567 and short counts such as 12.3K or 4.5M.
 */
public final class StringUtils {

    private static final long THOUSAND = 1_000L;
    private static final long MILLION = 1_000_000L;
    private static final long BILLION = 1_000_000_000L;

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** True when no argument is null or empty. */
    public static boolean isNoneEmpty(CharSequence... texts) {
        if (texts == null) {
            return false;
        }
        for (CharSequence text : texts) {
            if (isEmpty(text)) {
                return false;
            }
        }
        return true;
    }

    /** True when no argument is null, empty or whitespace only. */
    public static boolean isNoneBlank(CharSequence... texts) {
        if (texts == null) {
            return false;
        }
        for (CharSequence text : texts) {
            if (isBlank(text)) {
                return false;
            }
        }
        return true;
    }

    public static String getString(@StringRes int resId) {
        return BasicConfig.getString(resId);
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        return BasicConfig.getString(resId, formatArgs);
    }

    public static String getStringRes(@StringRes int resId) {
        return BasicConfig.getString(resId);
    }

    /** The first maxLength characters followed by "…" when the text is longer. */
    public static String ellipsize(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "…";
    }

    /** The number with comma grouping on every device: 1234567 → "1,234,567". */
    public static String formatNumber(long number) {
        return NumberFormat.getNumberInstance(Locale.US).format(number);
    }

    /** 999 → "999", 12_345 → "12.3K", 4_560_000 → "4.5M": one decimal, rounded down. */
    public static String formatCountFloor(double count) {
        return formatCount(count, RoundingMode.DOWN);
    }

    public static String formatCountFloor(long count) {
        return formatCount(count, RoundingMode.DOWN);
    }

    /** Like formatCountFloor, with the decimal rounded half up: 12_350 → "12.4K". */
    public static String formatCountHalfUp(double count) {
        return formatCount(count, RoundingMode.HALF_UP);
    }

    public static String formatCountHalfUp(long count) {
        return formatCount(count, RoundingMode.HALF_UP);
    }

    private static String formatCount(double count, RoundingMode roundingMode) {
        double magnitude = Math.abs(count);
        String unit;
        double divisor;
        if (magnitude >= BILLION) {
            unit = "B";
            divisor = BILLION;
        } else if (magnitude >= MILLION) {
            unit = "M";
            divisor = MILLION;
        } else if (magnitude >= THOUSAND) {
            unit = "K";
            divisor = THOUSAND;
        } else {
            return BigDecimal.valueOf(count).setScale(0, roundingMode).toPlainString();
        }
        BigDecimal value = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(divisor))
                .setScale(1, roundingMode).stripTrailingZeros();
        return value.toPlainString() + unit;
    }
}
