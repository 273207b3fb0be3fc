// Stand-in for androidx.work's WorkSpec (there its id is final and its constraints are androidx.work.Constraints, not the work.impl copy).
package model;

import work.impl.Constraints;

public class WorkSpec {
    public String id;
    public String inputMergerClassName;
    public Constraints constraints = Constraints.DEFAULT;
    public boolean expedited;

    /**
     * Ignores workerClassName, which androidx.work's WorkSpec keeps.
     */
    public WorkSpec(String id, String workerClassName) {
        this.id = id;
    }

    public WorkSpec(WorkSpec other) {
        this.id = other.id;
        this.constraints = new Constraints(other.constraints);
        this.inputMergerClassName = other.inputMergerClassName;
        this.expedited = other.expedited;
    }
}
