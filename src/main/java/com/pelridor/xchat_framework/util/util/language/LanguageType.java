package com.pelridor.xchat_framework.util.util.language;

/**
 * The app's display languages; typeKey is the language code saved for the user's choice and used
 * to build the Locale.
 */
public enum LanguageType {
    EN("en"),
    AR("ar"),
    CN("zh"),
    TR("tr"),
    ID("in"),
    ES("es"),
    PT("pt"),
    RU("ru");

    public final String typeKey;

    LanguageType(String typeKey) {
        this.typeKey = typeKey;
    }

    /** The type whose typeKey equals languageCode (ignoring case), else EN. */
    public static LanguageType match(String languageCode) {
        if (languageCode != null) {
            for (LanguageType type : values()) {
                if (type.typeKey.equalsIgnoreCase(languageCode)) return type;
            }
        }
        return EN;
    }
}
