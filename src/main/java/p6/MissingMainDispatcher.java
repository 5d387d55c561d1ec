/*
 * Marker subtype that MainDispatcherUtils.isMissing tests for; it declares no members.
 */
package p6;

import kotlinx.coroutines.MainCoroutineDispatcher;

abstract class MissingMainDispatcher extends MainCoroutineDispatcher implements kotlinx.coroutines.Delay {
}
