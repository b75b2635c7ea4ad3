package app.evmetro

import app.model.InputField

/**
 * Writes a bank loan form field's typed text into its InputField (TextChangedListener's callback).
 */
class InputFieldUpdater(private val inputField: InputField) : (String) -> Unit {
    override fun invoke(text: String) {
        inputField.value = text
    }
}
