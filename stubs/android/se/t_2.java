// Stand-in for kotlinx-coroutines' internal Segment: a list node with an id that can be removed.
package se;

public abstract class t_2 extends c_2 {
    public long s;

    public abstract boolean e();

    public abstract void g();
}
