// Stand-in for a minified SDK class (unidentified) of which AppHelper keeps one default instance.
package d8;

public class a9_2 {
}
