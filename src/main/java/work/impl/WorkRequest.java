/*
 * Base for work requests, holding an id, a work spec and tags. The builder creates a random id and
 * a spec for the worker class and tags the request with the class name. build creates the request,
 * rejects expedited work that has unsupported constraints, and then gives the builder a new id and
 * a new spec so that later edits through the builder do not reach the returned request.
 */
package work.impl;

import android.os.Build;

import androidx.work.ListenableWorker;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import model.WorkSpec;

public abstract class WorkRequest {
    public UUID id;
    public Set<String> tags;
    public WorkSpec workSpec;

    public static abstract class WorkRequestBuilder<B extends WorkRequestBuilder<?, ?>, W extends WorkRequest> {
        public UUID id = UUID.randomUUID();
        public HashSet tags = new HashSet();
        public WorkSpec workSpec;

        public WorkRequestBuilder(Class<? extends ListenableWorker> cls) {
            this.workSpec = new WorkSpec(this.id.toString(), cls.getName());
            String name = cls.getName();
            this.tags.add(name);
        }

        public final OneTimeWorkRequest build() {
            // build assumes this builder is a OneTimeWorkRequestBuilder; any other subclass throws
            // ClassCastException here.
            OneTimeWorkRequest.OneTimeWorkRequestBuilder oneTimeWorkRequestBuilder = (OneTimeWorkRequest.OneTimeWorkRequestBuilder) this;
            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest(oneTimeWorkRequestBuilder);
            Constraints constraints = oneTimeWorkRequestBuilder.workSpec.constraints;
            int i = Build.VERSION.SDK_INT;
            // Expedited work may only use network and storage constraints
            boolean hasUnsupportedConstraint = true;
            // A constraint counts as unsupported when there are content URI triggers on API 24 or
            // later, when charging or battery-not-low is required, or when device idle is required
            // on API 23 or later; an expedited spec that needs only network passes.
            if (!(i >= 24 && (constraints.contentUriTriggers.triggers.size() > 0)) && !constraints.requiresCharging && !constraints.requiresBatteryNotLow) {
                if (i >= 23 && constraints.requiresDeviceIdle) {
                    hasUnsupportedConstraint = true;
                } else {
                    hasUnsupportedConstraint = false;
                }
            }
            if (oneTimeWorkRequestBuilder.workSpec.expedited && hasUnsupportedConstraint) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            }
            // The new id and spec are assigned after the request is created, so the returned
            // request keeps the old spec object and later edits through the builder's workSpec
            // field go to the new one.
            this.id = UUID.randomUUID();
            WorkSpec copy = new WorkSpec(oneTimeWorkRequestBuilder.workSpec);
            oneTimeWorkRequestBuilder.workSpec = copy;
            copy.id = oneTimeWorkRequestBuilder.id.toString();
            return oneTimeWorkRequest;
        }
    }

    public WorkRequest(UUID id, WorkSpec workSpec, HashSet tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
