// Stand-in for Kotlin's kotlin.Result.exceptionOrNull, whose real name is mangled.
package core;

public final class Result {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
