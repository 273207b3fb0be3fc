/*
 * Provides two pull-parser checks, a factory for regex match iterators and a continuation
 * unwrapper. isStartTag and findAttributeValue only inspect the parser's current event and never
 * advance it.
 */
package app.util;

import a4.l_2;

import j4.dx1;
import j4.fx1;

import java.util.Iterator;

import continuations.Continuation;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParserUtil implements fx1 {
	public static XmlParserUtil INSTANCE;

	public XmlParserUtil() {}

	public XmlParserUtil(Object value) {}

	public XmlParserUtil(int value) {}

	/**
	 * If the continuation is an i6.c_2, its field i is returned in its place; any other
	 * continuation is returned as it is.
	 */
	public static final Continuation intercepted(Continuation continuation) {
		Intrinsics.checkNotNullParameter(continuation, "<this>");
		i6.c_2 continuationImpl;
		if (continuation instanceof i6.c_2) {
			continuationImpl = (i6.c_2) continuation;
		} else {
			continuationImpl = null;
		}
		if (continuationImpl != null) {
			continuation = continuationImpl.i;
			if (continuation == null) {
				continuationImpl.getClass();
				Intrinsics.checkNotNull(null);
				throw null;
			}
		}
		return continuation;
	}

	@Override
	public Iterator a(l_2 regex, CharSequence input) {
		return new dx1(regex, input);
	}

	/**
	 * The event type is checked first, so getName is only compared when the current event is
	 * START_TAG, and the name must match exactly.
	 */
	public static boolean isStartTag(XmlPullParser parser, String tagName) throws XmlPullParserException {
		return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(tagName);
	}

	/**
	 * Scans attributes in index order and returns the value of the first whose name matches
	 * exactly, or null when none does.
	 */
	public static String findAttributeValue(XmlPullParser parser, String attrName) {
		for (int i = 0; i < parser.getAttributeCount(); i += 1) {
			if (parser.getAttributeName(i).equals(attrName)) {
				return parser.getAttributeValue(i);
			}
		}
		return null;
	}
}
