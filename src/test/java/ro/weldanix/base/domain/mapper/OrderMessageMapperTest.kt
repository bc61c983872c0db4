package ro.weldanix.base.domain.mapper

import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import ro.weldanix.networking.api.model.OrderMessage

/** The driver's chat messages as the server sends them: the send time has six fraction digits. */
class OrderMessageMapperTest {
    @Test
    fun `a send time with microseconds keeps its second and minute`() {
        val message = OrderMessageMapper().mapToDomain(OrderMessage(1, "2026-12-18 10:15:30.999999", 1, "Ion", "On my way"), 501, "")
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse("2026-12-18 10:15:30.999")!!.time, message.sendDts)
        assertEquals("10:15", message.timestamp)
    }
}
