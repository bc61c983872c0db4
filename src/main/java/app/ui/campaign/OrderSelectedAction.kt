package app.ui.campaign

/**
 * The JavaScript bridge the campaign page calls ("StarClient"); the view model supplies its
 * members.
 */
abstract class OrderSelectedAction
