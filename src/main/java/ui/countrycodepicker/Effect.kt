package ui.countrycodepicker

/**
 * One-off effects emitted by [CountryCodePickerViewModel].
 */
sealed class Effect
