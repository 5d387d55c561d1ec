package p6;

import k6.p0_2;

/**
 * MainDispatcherUtils.isMissing recognises a dispatcher by an instanceof check against this type.
 */
abstract class MissingMainDispatcher extends p0_2 implements k6.I_2 {
}
