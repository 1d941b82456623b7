// Stand-in for anywheresoftware.b4a.keywords.Common of the runtime: the members that main.java calls,
// and postToMessageLoop, through which the Shell stand-in raises its event.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import java.util.*;
import java.util.concurrent.*;

public class Common {
	private static final BlockingQueue<Callable<?>> messages = new LinkedBlockingQueue<>();

	public static void LogDebug(String message) {
		System.out.println(message);
	}

	public static void LogImpl(String logId, String message, int color) {
		System.out.println(message);
	}

	public static List<Object> ArrayToList(Object[] array) {
		return new ArrayList<>(Arrays.asList(array));
	}

	// Resumes the sub on the message loop after the given time.
	public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
		CompletableFuture.delayedExecutor(milliseconds, TimeUnit.MILLISECONDS).execute(() -> postToMessageLoop(() -> {
			sub.resume(ba, null);
			return null;
		}));
	}

	public static void postToMessageLoop(Callable<?> event) {
		messages.add(event);
	}

	// Runs the program's events one at a time until ExitApplication ends the process.
	public static void StartMessageLoop(BA ba) throws Exception {
		while (true)
			messages.take().call();
	}

	public static void ExitApplication() {
		System.exit(0);
	}
}
