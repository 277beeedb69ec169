// Stand-in for a Firebase class (not served) that the app's handler reads only as its shared
// instance (c); README names it.
package sa;

public final class m_2 {
    public static final m_2 c = new m_2();
}
