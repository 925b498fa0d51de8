// Stand-in for LocaleChanger's MatchingAlgorithm (the only implementation is i8.e).
package g5;

public interface a_2 {
}
