/*
 * A concrete WorkerFactory that adds nothing, so workers come from the inherited reflective
 * createWorker.
 */
package work.impl;

public final class DefaultWorkerFactory extends WorkerFactory {
}
