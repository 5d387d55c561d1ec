/*
 * Carries the code and prompt strings of a login error reply.
 */
package com.lanbezo.networking.responses

data class LoginUnauthorizedErrorResponse(val code: String, val prompt: String)
