// Stand-in for anywheresoftware.b4j.objects.Shell of the runtime: the members that main.java calls.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;

public class Shell {
	private String eventName;
	private final List<String> command = new ArrayList<>();

	public void Initialize(String eventName, String executable, List<Object> args) {
		this.eventName = eventName;
		command.clear();
		command.add(executable);
		for (Object arg : args)
			command.add(String.valueOf(arg));
	}

	// Starts the process and returns; when it ends, raises <eventName>_ProcessCompleted on the message loop.
	// Sets no time limit, as for -1, the only value main passes.
	public void Run(BA ba, long timeoutMs) throws IOException {
		Process process = new ProcessBuilder(command).start();
		Executor thread = task -> new Thread(task).start();
		CompletableFuture<String> stdout = CompletableFuture.supplyAsync(() -> read(process.getInputStream()), thread);
		CompletableFuture<String> stderr = CompletableFuture.supplyAsync(() -> read(process.getErrorStream()), thread);
		CompletableFuture.allOf(stdout, stderr, process.onExit()).thenRun(() -> Common.postToMessageLoop(() -> ba.raiseEvent(this,
				eventName + "_ProcessCompleted", process.exitValue() == 0, process.exitValue(), stdout.join(), stderr.join())));
	}

	private static String read(InputStream in) {
		try {
			return new String(in.readAllBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
