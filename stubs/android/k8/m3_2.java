// Stand-in for a minified SDK interface (unidentified) that AppHelper implements; no member is used.
package k8;

public interface m3_2 {
}
