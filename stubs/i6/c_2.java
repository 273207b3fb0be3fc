// Stand-in for Kotlin's ContinuationImpl (renamed i6.c_2; its intercepted field is private there).
package i6;

import continuations.Continuation;

public abstract class c_2 implements Continuation {
    public Continuation i;
}
