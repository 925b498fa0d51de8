// Stand-in for the minified script scope that the RouteTable copy hands to each route.
package m2;

public class g_2 {
}
