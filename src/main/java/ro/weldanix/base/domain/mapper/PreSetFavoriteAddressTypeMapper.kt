/*
 * Converts favourite address types to and from the text codes PRE_SET_HOME and PRE_SET_WORK.
 * Reading is lenient: null or any other text gives null. Writing covers every enum value, so HOME
 * and WORK round-trip exactly.
 */
package ro.weldanix.base.domain.mapper

import ro.weldanix.base.domain.model.PreSetFavoriteAddressType

class PreSetFavoriteAddressTypeMapper {
    fun mapToDomain(value: String?) = when(value) {
        PRE_SET_HOME_ADDRESS_TYPE -> PreSetFavoriteAddressType.HOME
        PRE_SET_WORK_ADDRESS_TYPE -> PreSetFavoriteAddressType.WORK
        else -> null
    }

    fun mapToNetwork(preSetFavoriteAddressType: PreSetFavoriteAddressType): String {
        return when (preSetFavoriteAddressType) {
            PreSetFavoriteAddressType.HOME -> PRE_SET_HOME_ADDRESS_TYPE
            PreSetFavoriteAddressType.WORK -> PRE_SET_WORK_ADDRESS_TYPE
        }
    }
}

private const val PRE_SET_HOME_ADDRESS_TYPE = "PRE_SET_HOME"
private const val PRE_SET_WORK_ADDRESS_TYPE = "PRE_SET_WORK"
