package app.ui.buttons

/** Size variants of the kit's icon buttons. */
enum class IconButtonSize { SMALL, MEDIUM, LARGE }

/** Size variants of the kit's buttons. */
enum class ButtonSize { SMALL, LARGE }
