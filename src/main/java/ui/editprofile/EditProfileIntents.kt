/*
 * Declares six data-less EditProfileIntent objects for the screen's taps and six data-less
 * EditProfileEffect objects for where the screen can go. Every case is a singleton, so a when can
 * match it directly.
 */
package ui.editprofile

data object BackClick : EditProfileIntent()

data object ProfilePictureClick : EditProfileIntent()

data object NameClick : EditProfileIntent()

data object PhoneClick : EditProfileIntent()

data object EmailClick : EditProfileIntent()

data object PasswordClick : EditProfileIntent()

data object NavigateBackEffect : EditProfileEffect()

data object EditEmailEffect : EditProfileEffect()

data object EditNameEffect : EditProfileEffect()

data object EditPasswordEffect : EditProfileEffect()

data object EditPhoneEffect : EditProfileEffect()

data object EditProfilePictureEffect : EditProfileEffect()
