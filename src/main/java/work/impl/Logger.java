/*
 * Provides a process-wide logger through get, which lazily creates a Logcat-backed instance with
 * minimum level 3, plus a createTag helper that prefixes names with WM-. Each Logcat method drops
 * the message when the configured level is above that method's Android priority (debug 3, info 4,
 * warning 5, error 6). When several throwables are passed, only the first is logged.
 */
package work.impl;

import android.util.Log;

public abstract class Logger {
    public static Logger instance;

    public static final class LogcatLogger extends Logger {
        public int level;

        public LogcatLogger(int level) {
            this.level = level;
        }

        @Override
        public final void debug(String tag, String message, Throwable... throwables) {
            // At level 3 debug messages are logged; at level 4 they are skipped while info and
            // higher still pass.
            if (this.level > 3) {
                return;
            }
            if (throwables.length < 1) {
                Log.d(tag, message);
                return;
            }
            Log.d(tag, message, throwables[0]);
        }

        @Override
        public final void error(String tag, String message, Throwable... throwables) {
            if (this.level > 6) {
                return;
            }
            if (throwables.length < 1) {
                Log.e(tag, message);
                return;
            }
            Log.e(tag, message, throwables[0]);
        }

        @Override
        public final void info(String tag, String message, Throwable... throwables) {
            if (this.level > 4) {
                return;
            }
            if (throwables.length < 1) {
                Log.i(tag, message);
                return;
            }
            Log.i(tag, message, throwables[0]);
        }

        @Override
        public final void warning(String tag, String message, Throwable... throwables) {
            if (this.level > 5) {
                return;
            }
            if (throwables.length < 1) {
                Log.w(tag, message);
                return;
            }
            Log.w(tag, message, throwables[0]);
        }
    }

    /**
     * Synchronized so that two threads calling get at the same time cannot create two instances;
     * the public instance field can still be replaced directly.
     */
    public static synchronized Logger get() {
        if (instance == null) {
            instance = new LogcatLogger(3);
        }
        return instance;
    }

    public static String createTag(String name) {
        int length = name.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        // Names are cut to 20 characters, so a tag is at most 23: the 3-character WM- prefix plus
        // 20. For example, a 25-character class name keeps only its first 20 characters.
        if (length >= 20) {
            name = name.substring(0, 20);
        }
        sb.append(name);
        return sb.toString();
    }

    public abstract void debug(String tag, String message, Throwable... throwables);

    public abstract void error(String tag, String message, Throwable... throwables);

    public abstract void info(String tag, String message, Throwable... throwables);

    public abstract void warning(String tag, String message, Throwable... throwables);
}
