/*
 * Keeps public static methods under caller-chosen keys and invokes them by key through reflection.
 * Registration rejects null, duplicate keys and non-public-static methods, so every stored method
 * can later be invoked with a null receiver, while the parameter-count and return-type queries
 * read the same map.
 */
package com.system.library;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class MethodLibrary<T> {
	private HashMap<T, Method> methods = new HashMap<T, Method>();

	public void addMethod(T key, Method m) {
		if (m == null)
			throw new NullPointerException("Method is null");
		if (key == null)
			throw new NullPointerException("Key is null");
		if (methods.containsKey(key))
			throw new IllegalArgumentException("Library contains allready key '" + key + "'");
		int modifier = m.getModifiers();
		// Static is required because callMethod passes null as the target object.
		if (Modifier.isStatic(modifier) && Modifier.isPublic(modifier))
			methods.put(key, m);
		else
			throw new UnsupportedOperationException("Method isn't public static");

	}
	public Object callMethod(T key, Object[] parameter){
		if (key == null)
			throw new NullPointerException("Key is null");
		if (parameter == null)
			throw new NullPointerException("Parameter array is null");
		if (methods.containsKey(key))
			try {
				// The array length must match the method's parameter count, which
				// getParameterCount reports.
				return methods.get(key).invoke(null, parameter);
			} catch (IllegalArgumentException e) {
				// Each reflective failure, including an exception thrown by the method itself,
				// becomes the same message and the cause is dropped.
				throw new IllegalArgumentException("Invocation failed!");
			} catch (IllegalAccessException e) {
				throw new IllegalArgumentException("Invocation failed!");
			} catch (InvocationTargetException e) {
				throw new IllegalArgumentException("Invocation failed!");
			}
		else
			throw new IllegalArgumentException("Library doesnt contain key '" + key + "'");
	}
	/**
	 * A varargs parameter counts as one.
	 */
	public int getParameterCount(T key){
		if (key == null)
			throw new NullPointerException("Key is null");
		if(methods.containsKey(key))
			return methods.get(key).getParameterTypes().length;
		else
			throw new IllegalArgumentException("No key " + key.toString() +" in library");
	}

	public Class<?> getReturn(T key) {
		if (key == null)
			throw new NullPointerException("Key is null");
		if(methods.containsKey(key))
			return methods.get(key).getReturnType();
		else
			throw new IllegalArgumentException("No key " + key.toString() +" in library");
	}
}
