/*
 * Combines a helper that attaches a suppressed exception, a conversion from a KClass to its boxed
 * Java class, and several callback implementations. c calls a on its argument, d does nothing, and
 * a turns a JSON object into an input stream of its text. The static fields hold shared instances
 * created when the class loads.
 */
package app.util;

import android.content.Context;

import j3.p_2;

import j4.cx;
import j4.e00;
import j4.g00;
import j4.gu0;
import j4.hl;
import j4.rp1;
import j4.sp0;
import j4.vk0;
import j4.wr0;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.json.JSONObject;

public final class ReflectionHelper implements e00, wr0, gu0 {
	public static final ReflectionHelper instance = new ReflectionHelper();
	public static final hl hlInstance = new hl(1);
	public static final ReflectionHelper instanceB = new ReflectionHelper();
	public static final cx cxInstance = new cx(1);
	public static final vk0 vkInstance = new vk0(1);
	public static final ReflectionHelper instanceC = new ReflectionHelper();
	public static final rp1 rpInstance = new rp1(4);

	@Override
	public void c(Object o) {
		((p_2) o).a();
	}

	@Override
	public void d(boolean value, Context context, sp0 source) {}

	/**
	 * Both arguments must be non-null. The call is skipped when both are the same object, because
	 * Throwable.addSuppressed throws IllegalArgumentException on self-suppression.
	 */
	public static final void addSuppressedException(Throwable cause, Throwable exception) {
		Intrinsics.checkNotNullParameter(cause, "<this>");
		Intrinsics.checkNotNullParameter(exception, "exception");
		if (cause != exception) {
			PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(cause, exception);
		}
	}

	/**
	 * The stream holds the JSON text encoded with the charset in g00.a, and each call returns a
	 * new stream.
	 */
	@Override
	public Object a(JSONObject json) {
		Charset charset = g00.a;
		return new ByteArrayInputStream(json.toString().getBytes(g00.a));
	}

	/**
	 * A primitive class is mapped to its wrapper by name, so int gives Integer and void gives
	 * Void. A non-primitive class, or a primitive name not listed, is returned unchanged. A type
	 * that is not a ClassBasedDeclarationContainer throws ClassCastException.
	 */
	public static final Class toBoxedClass(KClass type) {
		Intrinsics.checkNotNullParameter(type, "<this>");
		Class javaClass = ((ClassBasedDeclarationContainer) type).getJClass();
		if (javaClass.isPrimitive()) {
			String name = javaClass.getName();
			switch (name) {
				case "boolean":
					return Boolean.class;
				case "byte":
					return Byte.class;
				case "char":
					return Character.class;
				case "double":
					return Double.class;
				case "float":
					return Float.class;
				case "int":
					return Integer.class;
				case "long":
					return Long.class;
				case "short":
					return Short.class;
				case "void":
					return Void.class;
				default:
					break;
			}
		}
		return javaClass;
	}
}
