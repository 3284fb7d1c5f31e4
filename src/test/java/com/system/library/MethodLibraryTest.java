/*
 * Unit tests for MethodLibrary built on two static helpers: add returns a sum and fail always
 * throws. Each test builds a fresh library that registers both helpers under their own names. The
 * tests then check calls by key, signature inspection, and the exception types raised for null,
 * unknown, duplicate, non-static and failing input.
 */
package com.system.library;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import org.junit.Test;

public class MethodLibraryTest {
	public static int add(int a, int b) {
		return a + b;
	}
	public static void fail() {
		throw new IllegalStateException();
	}

	/**
	 * Each call returns a new library, so tests share no registrations; getMethod finds only
	 * public methods, hence add and fail are public.
	 */
	private MethodLibrary<String> library() throws Exception {
		MethodLibrary<String> library = new MethodLibrary<String>();
		library.addMethod("add", getClass().getMethod("add", int.class, int.class));
		library.addMethod("fail", getClass().getMethod("fail"));
		return library;
	}

	@Test
	public void callsRegisteredMethodByKey() throws Exception {
		assertEquals(5, library().callMethod("add", new Object[] { 2, 3 }));
	}

	@Test
	public void tellsParameterCountAndReturnType() throws Exception {
		assertEquals(2, library().getParameterCount("add"));
		assertEquals(int.class, library().getReturn("add"));
	}

	@Test
	public void addMethodRefusesNullsDuplicatesAndNonPublicStatic() throws Exception {
		MethodLibrary<String> library = library();
		Method fail = getClass().getMethod("fail");
		assertThrows(NullPointerException.class, () -> library.addMethod("x", null));
		assertThrows(NullPointerException.class, () -> library.addMethod(null, fail));
		// A duplicate key is refused, and the next check shows add still maps to its two-parameter
		// method.
		assertThrows(IllegalArgumentException.class, () -> library.addMethod("add", fail));
		assertEquals(2, library.getParameterCount("add"));
		// Object.hashCode is public but not static, so it exercises the static check.
		Method notStatic = Object.class.getMethod("hashCode");
		assertThrows(UnsupportedOperationException.class, () -> library.addMethod("x", notStatic));
	}

	@Test
	public void callMethodErrors() throws Exception {
		MethodLibrary<String> library = library();
		assertThrows(NullPointerException.class, () -> library.callMethod(null, new Object[0]));
		assertThrows(NullPointerException.class, () -> library.callMethod("add", null));
		assertThrows(IllegalArgumentException.class, () -> library.callMethod("x", new Object[0]));
		// A String where an int is expected makes the invocation fail.
		Exception wrong = assertThrows(IllegalArgumentException.class,
				() -> library.callMethod("add", new Object[] { "2" }));
		assertEquals("Invocation failed!", wrong.getMessage());
		// An exception thrown inside the target gives the same message as a bad argument, so the
		// message can't tell the two apart.
		Exception thrown = assertThrows(IllegalArgumentException.class,
				() -> library.callMethod("fail", new Object[0]));
		assertEquals("Invocation failed!", thrown.getMessage());
	}

	@Test
	public void inspectionErrors() throws Exception {
		MethodLibrary<String> library = library();
		assertThrows(NullPointerException.class, () -> library.getParameterCount(null));
		assertThrows(NullPointerException.class, () -> library.getReturn(null));
		// An unregistered key makes both inspection methods throw.
		assertThrows(IllegalArgumentException.class, () -> library.getParameterCount("x"));
		assertThrows(IllegalArgumentException.class, () -> library.getReturn("x"));
	}
}
