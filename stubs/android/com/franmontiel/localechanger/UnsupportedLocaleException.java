// Stand-in for LocaleChanger's UnsupportedLocaleException (checked).
package com.franmontiel.localechanger;

public class UnsupportedLocaleException extends Exception {
    public UnsupportedLocaleException(String message) {
        super(message);
    }
}
