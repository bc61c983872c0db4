package ui.countrycodepicker

/**
 * Intents handled by [CountryCodePickerViewModel].
 */
sealed class Intent
