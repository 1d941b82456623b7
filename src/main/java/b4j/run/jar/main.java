/*
 * Starts a console program that logs a greeting and then runs a resumable routine. The routine
 * waits 2 seconds, launches a separate Java jar through a Shell object, waits 1 more second and
 * exits the application. The Sleep pauses can only resume because _appstart starts the message
 * loop. Process output is logged by _sh2_processcompleted. xorToString decodes byte buffers in
 * place using keys cached in a shared static array.
 */
package b4j.run.jar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.Shell;

public class main{
public static main mostCurrent = new main();
public static BA ba;

static {
		ba = new StandardBA("b4j.run.jar", "b4j.run.jar.main", null);
		ba.loadHtSubs(main.class);
		// SHELL and CREATE events are raised only when the runtime's BA subclass name ends with
		// ShellBA.
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.run.jar.main", ba);
		}
        
	}
	public static Class<?> getObject() {
		return main.class;
	}

	public static void main(String[] args) throws Exception {
        try {
		    Common.LogDebug("Program started.");			
            initializeProcessGlobals();
            // Dispatches the "appstart" event with the command-line arguments, which reaches
            // _appstart.
            ba.raiseEvent(null, "appstart", new Object[] {args});
                        

        } catch (Throwable t) {
            BA.printException(t, true);
        }
		finally {
			Common.LogDebug("Program terminated (StartMessageLoop was not called).");
        }
    }

public static void initializeProcessGlobals() {
	 
    // The flag makes _process_globals run at most once; its checked exceptions are rethrown
    // unchecked.
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		    _process_globals();
		}catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static anywheresoftware.b4a.keywords.Common __c = null;
private static boolean processGlobalsRun;
public static String  _appstart(String[] _args) throws Exception{
Common.LogImpl("","Hello world!!!",0);
_runapp();
// Keeps the program alive so the Sleep calls in ResumableSub_runApp can resume later.
anywheresoftware.b4a.keywords.Common.StartMessageLoop(ba);
return "";
}
private static byte[][] keys;
// Decodes the buffer in place by XOR with the package name, an empty key and a key derived from keyseed.
public static String xorToString(final byte[] buffer, final int keyseed) throws Exception {
// The work happens in the anonymous class's instance initializer when it is constructed; run is
// never called.
new Runnable() {
 {
try {
// Integer division truncates, so keyseeds 8 to 11 all give 742233.
int keyint = 742231 + keyseed / 4;
// The first two keys are cached once, while keys[2] is rebuilt on every call because it depends on
// keyseed.
if (keys == null) {
keys = new byte[3][];
keys[0] = BA.packageName.getBytes("UTF8");
keys[1] = "".getBytes("UTF8");
}
keys[2] = new byte[] {(byte)(keyint >>> 24), (byte)(keyint >>> 16), (byte)(keyint >>> 8), (byte)(keyint)};
for (int i = 0; i < 3; i++) {
	for (int j = 0; j < buffer.length; j++) {
		// Each byte is XORed with the key byte at j modulo the key length; the three keys are
		// applied in order.
		buffer[j] = (byte) (buffer[j] ^ keys[i][j % (keys[i].length)]);
	}
}
}
catch (Exception e) {
throw new RuntimeException(e);
}
}
 public void run() {
}
};
return new String(buffer, "UTF8");
}
public static String  _process_globals() throws Exception{
return "";
}
public static void  _runapp() throws Exception{
new ResumableSub_runApp(null).resume(ba, null);
}
public static class ResumableSub_runApp extends BA.ResumableSub {
public ResumableSub_runApp(b4j.run.jar.main parent) {
this.parent = parent;
}
b4j.run.jar.main parent;
anywheresoftware.b4j.objects.Shell _shl = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // Each Sleep sets the next state and returns, and the framework calls resume again after
        // the delay.
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
Common.Sleep(ba,this,2000);
this.state = 1;
return;
case 1:
this.state = -1;
_shl = new anywheresoftware.b4j.objects.Shell();
// The event name sh2 routes completion to _sh2_processcompleted.
_shl.Initialize("sh2","java",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"-jar","/home/pi/RaspberryPi_UI.jar"}));
anywheresoftware.b4a.keywords.Common.LogImpl("","Run App",0);
_shl.Run(ba,-1);
Common.Sleep(ba,this,1000);
this.state = 2;
return;
case 2:
this.state = -1;
// Exits about one second after launch, whether or not the child process has finished.
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

            }
        }
    
}
}
public static String  _sh2_processcompleted(boolean _success,int _exitcode,String _stdout,String _stderr) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(_success),0);
anywheresoftware.b4a.keywords.Common.LogImpl("",_stdout,0);
anywheresoftware.b4a.keywords.Common.LogImpl("",_stderr,0);
return "";
}
}
