package app.phone

import app.model.AuthResult
import com.google.gson.reflect.TypeToken

/**
 * Binds TypeToken to AuthResult and adds no members of its own.
 */
class SignInItemBase : TypeToken<AuthResult>()
