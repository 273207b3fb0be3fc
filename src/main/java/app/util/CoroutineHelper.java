/*
 * Groups static helpers for three unrelated jobs. One routes a coroutine exception to a handler
 * found in the context. One reads fixed 18-byte points from an iterator into two parallel long
 * arrays. One maps indices 0 to 3 onto 1 to 4. The class is also a callback singleton whose c
 * method calls q on its argument. The helpers share no mutable state.
 */
package app.util;

import continuations.CoroutineContext;

import j4.ii0;
import j4.jg0;
import j4.lm0;
import j4.s61;
import j4.wr0;

import java.util.Arrays;

import coroutines.o_2;
import coroutines.p_2;

public final class CoroutineHelper implements wr0 {
	public static final jg0 pool = new jg0(1);
	public static final CoroutineHelper INSTANCE = new CoroutineHelper();
	public static final ii0 defaultPool = new ii0(1);
	public static final byte[] EMPTY_BYTES = new byte[0];

	@Override
	public void c(Object o) {
		((j3.p_2) o).q();
	}

	/**
	 * Looks up a handler under the key o_2.a_2.i, and if one exists it alone handles the
	 * exception. If none is found, or the handler throws, the exception goes to p_2.a instead. A
	 * throw from the handler is wrapped in a RuntimeException that carries the original exception
	 * as suppressed, unless the handler rethrew the same exception object.
	 */
	public static final void handleException(CoroutineContext context, Throwable exception) {
		try {
			o_2 handler = context.get(o_2.a_2.i);
			if (handler != null) {
				handler.handleException(context, exception);
				return;
			}
		} catch (Throwable handlerException) {
			if (exception != handlerException) {
				RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
				ReflectionHelper.addSuppressedException(wrapped, exception);
				exception = wrapped;
			}
			p_2.a(context, exception);
			return;
		}
		p_2.a(context, exception);
	}

	/**
	 * The point count is length / 18 with the remainder dropped, so a length of 40 gives 2 points.
	 * A sample value of -1 ends the loop early, and both arrays are trimmed to the points read so
	 * far. The end position is fixed as b plus length before the loop. The final f call receives
	 * the distance from the current b to that end, which stays correct however many points were
	 * read.
	 */
	public static lm0 parseSeekTable(s61 iterator) {
		iterator.f(1);
		int length = iterator.o();
		long seekTablePosition = (long) iterator.b + length;
		int seekPointCount = length / 18;
		long[] pointSampleNumbers = new long[seekPointCount];
		long[] pointOffsets = new long[seekPointCount];

		for (int i = 0; i < seekPointCount; ++i) {
			long sampleNumber = iterator.t();
			if (sampleNumber == -1L) {
				pointSampleNumbers = Arrays.copyOf(pointSampleNumbers, i);
				pointOffsets = Arrays.copyOf(pointOffsets, i);
				break;
			}
			pointSampleNumbers[i] = sampleNumber;
			pointOffsets[i] = iterator.t();
			iterator.f(2);
		}

		iterator.f((int) (seekTablePosition - (long) iterator.b));
		return new lm0(pointSampleNumbers, pointOffsets);
	}

	/**
	 * Maps 0 to 1, 1 to 2, 2 to 3 and 3 to 4; any other input, negative values included, gives 0.
	 */
	public static int mapEnumIndex(int index) {
		if (index != 0) {
			if (index != 1) {
				if (index != 2) {
					return index != 3 ? 0 : 4;
				} else {
					return 3;
				}
			} else {
				return 2;
			}
		} else {
			return 1;
		}
	}
}
