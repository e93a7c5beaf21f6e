/*
 * Chooses the app's locale from the language code saved under "userLanguage" in MmkvStore, falling
 * back to the device's first language when none is saved, and maps the code to a LanguageType and
 * then to a Locale. updateContextLocale then pushes that locale into the given context's
 * resources, the application's resources, the default display locale and
 * LanguageConfig.currentLanguage.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LanguageUtils;
import com.pelridor.xchat_framework.util.util.language.LanguageType;

import java.util.Locale;

import config.LanguageConfig;
import app.storage.MmkvStore;
import app.storage.StringUtils;

/**
 * User Language Localized Configuration Tool Class
 */
public class LocaleUtils {

    /**
     * Apply the saved locale to the app and the given context.
     */
    public static void applySavedLocale(Context context) {
        Locale locale = getSavedLocale();
        updateContextLocale(context, locale);
    }

    public static Locale getSavedLocale() {
        Object object = MmkvStore.getValue("userLanguage", "");
        // A missing or null value becomes an empty code, which parseLocale treats as "follow the
        // system language".
        String languageCode = (String) (object != null ? object : "");
        return parseLocale(languageCode);
    }

    public static Locale parseLocale(String languageCode) {
        Locale locale;
        LanguageType type;

        if (StringUtils.isNotEmpty(languageCode)) {
            type = LanguageType.match(languageCode);
        } else {
            type = getSystemLanguageType();
        }
        // CN maps to Simplified Chinese (zh_CN); the other listed types pair their typeKey with a
        // fixed country, such as AR with SA; EN and any unlisted type use plain English with no
        // country.
        switch (type) {
            case CN:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case AR:
                locale = new Locale(LanguageType.AR.typeKey, "SA");
                break;
            case TR:
                locale = new Locale(LanguageType.TR.typeKey, "TR");
                break;
            case ID:
                locale = new Locale(LanguageType.ID.typeKey, "ID");
                break;
            case ES:
                locale = new Locale(LanguageType.ES.typeKey, "ES");
                break;
            case PT:
                locale = new Locale(LanguageType.PT.typeKey, "PT");
                break;
            case RU:
                locale = new Locale(LanguageType.RU.typeKey, "RU");
                break;
            case EN:
            default:
                locale = Locale.ENGLISH;
                break;
        }
        return locale;
    }

    public static LanguageType getSystemLanguageType() {
        // Only the first entry in the device's locale list is considered.
        Locale locale = LocaleList.getDefault().get(0);

        if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            return LanguageType.CN;
        } else if ("en".equalsIgnoreCase(locale.getLanguage())) {
            return LanguageType.EN;
        } else if ("ar".equalsIgnoreCase(locale.getLanguage())) {
            return LanguageType.AR;
        } else if ("es".equalsIgnoreCase(locale.getLanguage())) {
            return LanguageType.ES;
        } else if ("in".equalsIgnoreCase(locale.getLanguage())) {
            return LanguageType.ID;
        } else if ("pt".equalsIgnoreCase(locale.getLanguage())) {
            return LanguageType.PT;
        } else if ("ru".equalsIgnoreCase(locale.getLanguage())) {
            return LanguageType.RU;
        }
        return LanguageType.EN;
    }

    public static boolean isArabic() {
        // Checks the device language through LanguageUtils, not the locale saved for the app.
        return "ar".equalsIgnoreCase(LanguageUtils.getSystemLanguage().getLanguage());
    }

    /**
     * Update the application's resources to the given locale.
     */
    public static void updateAppResources(Locale locale) {
        Resources resources = Utils.getApp().getResources();

        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        resources.updateConfiguration(conf, dm);
    }

    /**
     * Update Context's Resources configuration.
     */
    public static void updateContextLocale(Context ctx, Locale locale) {
        if (locale == null || ctx == null) {
            return;
        }
        Resources appResources = ctx.getApplicationContext().getResources();
        Resources resources = ctx.getResources();

        DisplayMetrics dm = resources.getDisplayMetrics();

        Configuration conf = resources.getConfiguration();

        // Layout direction follows the locale, so Arabic switches views to right-to-left.
        conf.setLayoutDirection(locale);
        // Only the DISPLAY category of the JVM default locale changes; the FORMAT default stays as
        // it was.
        Locale.setDefault(Locale.Category.DISPLAY, locale);
        conf.setLocale(locale);
        conf.setLocales(new LocaleList(locale));

        resources.updateConfiguration(conf, dm);
        // The same conf goes to the application's resources too, so strings looked up through the
        // application context match the given context.
        appResources.updateConfiguration(conf, resources.getDisplayMetrics());
        ctx.getApplicationContext().createConfigurationContext(conf);
        ctx.createConfigurationContext(conf);
        // Stores just the language code, for example "ar" for the Arabic locale ar_SA.
        LanguageConfig.currentLanguage = locale.getLanguage();
        updateAppResources(locale);

    }

}
