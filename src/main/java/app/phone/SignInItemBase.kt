package app.phone

import app.model.AuthResult
import m9.a_2

/**
 * Binds a_2 to AuthResult and adds no members of its own.
 */
class SignInItemBase : a_2<AuthResult>()
