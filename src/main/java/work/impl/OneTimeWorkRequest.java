/*
 * A work request for a single run. Its builder sets the input merger to OverwritingInputMerger,
 * and the request takes the builder's id, work spec and tags as they are at construction.
 */
package work.impl;

import androidx.work.ListenableWorker;
import androidx.work.OverwritingInputMerger;

public final class OneTimeWorkRequest extends WorkRequest {

    public static final class OneTimeWorkRequestBuilder extends WorkRequest.WorkRequestBuilder<OneTimeWorkRequestBuilder, OneTimeWorkRequest> {
        public OneTimeWorkRequestBuilder(Class<? extends ListenableWorker> cls) {
            super(cls);
            this.workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
        }
    }

    public OneTimeWorkRequest(OneTimeWorkRequestBuilder oneTimeWorkRequestBuilder) {
        super(oneTimeWorkRequestBuilder.id, oneTimeWorkRequestBuilder.workSpec, oneTimeWorkRequestBuilder.tags);
    }
}
