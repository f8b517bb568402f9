/*
 * Maps the user's language choice to a locale tag for the app. getLanguages builds the picker
 * entries with localized names. getSelectedLanguageCode reads the stored choice, or the device
 * language when the choice is "default" or empty, and resolves it through supportedLanguages,
 * falling back to the first entry.
 */
package com.cylenia.vpn.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import zerahide.vpn.R;

public class AppSupportedLanguagesUtil {

    public static class AppLanguage{
        public String code = "";
        public String name = "";

        public AppLanguage(String code, String name){
            this.code = code;
            this.name = name;
        }
    }

    /**
     * Keys are two-letter language codes as stored in preferences or reported by Locale; values
     * are region-qualified tags. Insertion order is kept because the first key is the fallback.
     */
    public static final LinkedHashMap supportedLanguages;
    static {
        //languages used in the app
        supportedLanguages = new LinkedHashMap();
        supportedLanguages.put("en","en-US");
        supportedLanguages.put("zh","zh-CN");
        supportedLanguages.put("ru","ru-RU");
        supportedLanguages.put("es","es-ES");
        supportedLanguages.put("ar","ar-AR");
        // The key is "in" because Locale.getLanguage() can report Indonesian with that legacy
        // code, while the tag uses "id".
        supportedLanguages.put("in","id-ID");
    }

    /**
     * Codes here must match supportedLanguages keys, plus "default", which getSelectedLanguageCode
     * treats as following the device language.
     */
    public static ArrayList<AppLanguage> getLanguages(Context context){
        ArrayList<AppLanguage> result = new ArrayList<>();
        result.add(new AppLanguage("default",context.getString(R.string.device_language)));
        result.add(new AppLanguage("en",context.getString(R.string.english)));
        result.add(new AppLanguage("zh",context.getString(R.string.chinese)));
        result.add(new AppLanguage("ru",context.getString(R.string.russian)));
        result.add(new AppLanguage("es",context.getString(R.string.spanish)));
        result.add(new AppLanguage("ar",context.getString(R.string.arabic)));
        result.add(new AppLanguage("in",context.getString(R.string.indonesia)));
        return result;
    }

    public static String getSelectedLanguageCode(){
        String result = "en";
        String langCode = "";

        if(Preferences.getString2("selected_language").equalsIgnoreCase("default")||Preferences.getString2("selected_language").isEmpty()){
            langCode = Locale.getDefault().getLanguage();
        }else{
            langCode = Preferences.getString2("selected_language").toLowerCase();
        }

        // Example: a stored "RU" is lower-cased to "ru" and yields "ru-RU"; with "default" stored
        // and a device language of "fr" there is no key, so the first key "en" gives "en-US".
        if(supportedLanguages.containsKey(langCode)){
            result = (String) supportedLanguages.get(langCode);
        }else{
            Object[] keys = supportedLanguages.keySet().toArray(new String[supportedLanguages.size()]);
            result = (String) supportedLanguages.get(keys[0]);
        }
        return result;
    }


}
