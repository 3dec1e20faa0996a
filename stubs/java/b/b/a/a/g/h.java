package b.b.a.a.g;

/** Stand-in for the push service's task: already complete, e() tells success, b() gives the result. */
public class h<T> {
    private final T result;

    public h(T result) { this.result = result; }

    public boolean e() { return result != null; }

    public T b() { return result; }

    /** Hands the finished task to the listener. */
    public h<T> a(c_2<T> listener) { listener.a(this); return this; }
}
