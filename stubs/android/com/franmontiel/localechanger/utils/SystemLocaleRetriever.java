// Stand-in for LocaleChanger's SystemLocaleRetriever: the device's locales, in preference order.
package com.franmontiel.localechanger.utils;

import android.content.res.Resources;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;

public class SystemLocaleRetriever {
    public static List retrieve() {
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        List list = new ArrayList();
        for (int i = 0; i < locales.size(); i++) {
            list.add(locales.get(i));
        }
        return list;
    }
}
