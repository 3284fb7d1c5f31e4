/*
 * Registers two public static methods from the Java platform under string keys, then calls each by
 * key with boxed arguments and prints the results.
 */
import com.system.library.MethodLibrary;

public class Example {
	public static void main(String[] args) throws Exception {
		MethodLibrary<String> library = new MethodLibrary<String>();
		library.addMethod("max", Math.class.getMethod("max", int.class, int.class));
		library.addMethod("parse", Integer.class.getMethod("parseInt", String.class));
		System.out.println("max(3, 7) = " + library.callMethod("max", new Object[] { 3, 7 }));
		System.out.println("parse(\"42\") = " + library.callMethod("parse", new Object[] { "42" }));
		// The test for this library shows getReturn gives the return type, so this prints int.
		System.out.println("max takes " + library.getParameterCount("max") + " parameters and returns "
				+ library.getReturn("max"));
	}
}
