/*
 * The base class for event handlers: it holds a mutable next reference, and subclasses implement
 * handle.
 */
package statistic

abstract class TrackHandler(var next: TrackHandler?) {
    abstract fun handle(event: Any?)
}
