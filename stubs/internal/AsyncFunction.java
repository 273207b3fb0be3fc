// Stand-in for a Play services internal async-function interface.
package internal;

public interface AsyncFunction {
    FutureValue apply(TaskInput input);
}
