package app.createaccount

// Clasa sealed pentru evenimentele de navigatie.
sealed class NavigationEvent
