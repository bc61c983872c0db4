/*
 * Converts tips between database rows, server payloads and a bare amount. Only the server payload
 * sets isDefault; the other paths leave it unset, and the database row holds just tipId and value.
 * A bare amount gets tipId 0.
 */
package ro.weldanix.base.domain.mapper

import ro.weldanix.base.domain.model.Tip
import ro.weldanix.persistance.db.entity.Tip as TipEntity

class TipMapper {
    fun mapToDomain(tip: ro.weldanix.persistance.db.entity.Tip): Tip {
        return Tip(
            tipId = tip.tipId,
            value = tip.value
        )
    }

    fun mapToDomain(tip: ro.weldanix.networking.api.model.Tip): Tip {
        return Tip(
            tipId = tip.id,
            value = tip.value,
            isDefault = tip.isDefault
        )
    }

    fun mapToDomain(tipValue: Int): Tip {
        return Tip(
            tipId = 0,
            value = tipValue
        )
    }

    fun mapToEntity(tip: Tip): ro.weldanix.persistance.db.entity.Tip {
        return TipEntity(
            tipId = tip.tipId,
            value = tip.value
        )
    }
}
