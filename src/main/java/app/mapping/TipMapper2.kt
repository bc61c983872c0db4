/*
 * Maps domain tips to Tip2 values and puts a Tip2(0, 0) entry first, unless the input list is
 * empty.
 */
package app.mapping

import app.model.Tip2
import ro.weldanix.base.domain.model.Tip

class TipMapper2 {
    fun mapTips(domainTips: List<Tip>): List<Tip2> {
        if (domainTips.isEmpty()) return emptyList()

        return listOf(Tip2(0, 0)) + domainTips.map { domainTip ->
            Tip2(tipId = domainTip.tipId, value = domainTip.value)
        }
    }
}
