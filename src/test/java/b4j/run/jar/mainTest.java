/*
 * Runs b4j.run.jar.main in a child JVM on this test's class path, then checks for exit status 0,
 * at least three seconds elapsed, and the expected start of the log.
 */
package b4j.run.jar;

import static org.junit.Assert.*;

import org.junit.Test;

public class mainTest {
	@Test(timeout = 30000)
	public void launchesTheUiThenEndsItself() throws Exception {
		long start = System.currentTimeMillis();
		Process launcher = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "b4j.run.jar.main").redirectErrorStream(true).start();
		// Draining the merged output before waitFor keeps the child from stalling on a full pipe.
		String log = new String(launcher.getInputStream().readAllBytes());
		assertEquals(log, 0, launcher.waitFor());
		assertTrue(log, System.currentTimeMillis() - start >= 3000);
		assertTrue(log, log.startsWith("Program started.\nHello world!!!\nRun App\nfalse\n\nError: Unable to access jarfile /home/pi/RaspberryPi_UI.jar\n"));
	}
}
