// Stand-in for an outside library's internal async-function interface.
package internal;

public interface AsyncFunction {
    FutureValue apply(TaskInput input);
}
