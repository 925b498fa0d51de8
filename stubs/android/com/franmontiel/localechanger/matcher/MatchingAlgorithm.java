// Stand-in for LocaleChanger's MatchingAlgorithm (the only implementation is LanguageMatchingAlgorithm).
package com.franmontiel.localechanger.matcher;

public interface MatchingAlgorithm {
}
