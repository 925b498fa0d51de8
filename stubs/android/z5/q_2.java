// Stand-in for AdMob's ResponseInfo, under the name the ads/AdLoader copy uses (a type only).
package z5;

public class q_2 {
}
