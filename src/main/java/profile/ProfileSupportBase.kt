/*
 * Declares a sealed profile support type with no members or subclasses here.
 */
package profile

sealed class ProfileSupportBase
