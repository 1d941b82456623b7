// Stand-in for anywheresoftware.b4a.BA of the runtime: the members that main.java calls.
package anywheresoftware.b4a;

import java.lang.reflect.Method;
import java.util.HashMap;

public abstract class BA {
	public static String packageName;
	private final HashMap<String, Method> subs = new HashMap<>();

	protected BA(String packageName) {
		BA.packageName = packageName;
	}

	// Registers the class's subs, its methods named _name, under their lower-case names.
	public void loadHtSubs(Class<?> cls) {
		for (Method sub : cls.getDeclaredMethods())
			if (sub.getName().startsWith("_"))
				subs.put(sub.getName().substring(1).toLowerCase(), sub);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		Method sub = subs.get(event.toLowerCase());
		if (sub == null && throwErrorIfMissing)
			throw new RuntimeException("Sub not found: " + event);
		try {
			return sub == null ? null : sub.invoke(null, params);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static void printException(Throwable t, boolean notUsed) {
		t.printStackTrace();
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
