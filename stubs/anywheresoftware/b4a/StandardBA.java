// Stand-in for anywheresoftware.b4a.StandardBA of the runtime: the members that main.java calls.
package anywheresoftware.b4a;

public class StandardBA extends BA {
	public StandardBA(String packageName, String className, Object notUsed) {
		super(packageName);
	}
}
