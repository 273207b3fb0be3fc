/*
 * Runs animation callbacks once per display frame through the Choreographer. Callbacks sit in a
 * list, and some also have a start time in a map. On each frame the scheduler's frame callback
 * stamps the frame time and calls every non-null callback whose start time has passed. It then
 * compacts null slots if needsCleanup is set, and reposts itself while any callbacks remain.
 * Callers remove a callback by nulling its slot and setting needsCleanup, so indices stay stable
 * while the frame loop runs.
 */
package animation;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

public final class AnimationHandler {
    /**
     * Each thread gets its own handler, created lazily by whoever first needs it (PhysicsAnimation
     * does this when it finishes).
     */
    public static final ThreadLocal<AnimationHandler> CURRENT_HANDLER = new ThreadLocal<>();
    /**
     * Optional start times in uptime milliseconds; a callback with an entry is not run until that
     * time has passed, and the entry is then dropped.
     */
    public final SimpleArrayMap<AnimationCallback, Long> startTimes = new SimpleArrayMap<>();
    /**
     * A null entry is a removed callback still waiting for compaction at the end of a frame.
     */
    public final ArrayList<AnimationCallback> callbacks = new ArrayList<>();
    public final FrameHost host = new FrameHost();
    public ChoreographerScheduler scheduler;
    public long lastFrameTime = 0;
    /**
     * Set whenever a slot is nulled; cleared once the frame loop has compacted the list.
     */
    public boolean needsCleanup = false;

    public interface AnimationCallback {
        boolean doAnimationFrame(long frameTime);
    }

    public abstract static class Scheduler {
        public final FrameHost host;

        public Scheduler(FrameHost frameHost) {
            this.host = frameHost;
        }
    }

    public static final class ChoreographerScheduler extends Scheduler {
        public final Choreographer choreographer = Choreographer.getInstance();
        public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public final void doFrame(long frameTimeNanos) {
                FrameHost frameHost = host;
                // The frame time comes from uptimeMillis rather than frameTimeNanos, so callbacks
                // receive milliseconds.
                frameHost.getHandler().lastFrameTime = SystemClock.uptimeMillis();
                AnimationHandler handler = frameHost.getHandler();
                long frameTime = handler.lastFrameTime;
                long now = SystemClock.uptimeMillis();
                // The size is re-read on every pass, so a callback appended during this loop still
                // runs in the same frame.
                for (int i = 0; i < handler.callbacks.size(); i++) {
                    AnimationCallback callback = handler.callbacks.get(i);
                    if (callback != null) {
                        // A callback with a start time still in the future is skipped this frame.
                        Long startTime = handler.startTimes.getOrDefault(callback, null);
                        boolean due;
                        if (startTime != null) {
                            // With a start time of 1000 and now equal to 1000, the callback waits;
                            // at 1001 it runs and its entry is removed.
                            if (startTime >= now) {
                                due = false;
                            } else {
                                handler.startTimes.remove(callback);
                                due = true;
                            }
                        } else {
                            due = true;
                        }
                        if (due) {
                            callback.doAnimationFrame(frameTime);
                        }
                    }
                }
                if (handler.needsCleanup) {
                    // Walks backward so each removal does not shift indices not yet visited.
                    for (int size = handler.callbacks.size() - 1; size >= 0; size--) {
                        if (handler.callbacks.get(size) == null) {
                            handler.callbacks.remove(size);
                        }
                    }
                    handler.needsCleanup = false;
                }
                // Another frame is requested only while callbacks remain, which lets the loop stop
                // by itself; a scheduler is created first if the handler has none.
                if (frameHost.getHandler().callbacks.size() > 0) {
                    AnimationHandler owner = frameHost.getHandler();
                    if (owner.scheduler == null) {
                        owner.scheduler = new ChoreographerScheduler(owner.host);
                    }
                    ChoreographerScheduler next = owner.scheduler;
                    next.choreographer.postFrameCallback(next.frameCallback);
                }
            }
        };

        public ChoreographerScheduler(FrameHost frameHost) {
            super(frameHost);
        }
    }

    /**
     * Lets a scheduler reach the handler that owns it without keeping a separate reference.
     */
    public final class FrameHost {
        AnimationHandler getHandler() {
            return AnimationHandler.this;
        }
    }
}
