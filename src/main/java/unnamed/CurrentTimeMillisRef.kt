/*
 * Wraps System.currentTimeMillis as a () -> Long object through delegation.
 */
package unnamed

internal object CurrentTimeMillisRef: () -> Long by System::currentTimeMillis
