/*
 * Converts order options between the domain enum, integer codes and a comma-separated text form.
 * Each method is stateless and works on its own. A null input gives an empty list.
 */
package ro.weldanix.base.domain.model

class OrderOptionsMapper {

    /**
     * Produces the same integer codes as mapToNetwork.
     */
    fun mapToEntity(domainValue: List<OrderOption>?): List<Int> {
        return domainValue?.map { option ->
            when (option) {
                OrderOption.AC -> AC_ORDER_OPTION
                OrderOption.Luggage -> LUGGAGE_ORDER_OPTION
                OrderOption.Vignette -> VIGNETTE_ORDER_OPTION
            }
        } ?: emptyList()
    }

    fun mapToDomain(entityValue: String?): List<OrderOption> {
        // Splitting on both ", " and "," accepts either spacing, so "A/C, Bagaje" and "A/C,Bagaje"
        // both give AC and Luggage. Unknown pieces are dropped rather than failing, including the
        // empty piece produced from "".
        return entityValue?.split(", ", ",")?.mapNotNull {
            when (it) {
                AC_ORDER_OPTION_STRING -> OrderOption.AC
                LUGGAGE_ORDER_OPTION_STRING -> OrderOption.Luggage
                VIGNETTE_ORDER_OPTION_STRING -> OrderOption.Vignette
                else -> null
            }
        } ?: emptyList()
    }

    /**
     * Unlike the text overload, an unknown code throws IllegalArgumentException and fails the
     * whole list. For example, [1, 4] gives AC and Vignette, while [2] throws.
     */
    fun mapToDomain(networkValue: List<Int>): List<OrderOption> {
        return networkValue.map { value ->
            when (value) {
                AC_ORDER_OPTION -> OrderOption.AC
                LUGGAGE_ORDER_OPTION -> OrderOption.Luggage
                VIGNETTE_ORDER_OPTION -> OrderOption.Vignette
                else -> throw IllegalArgumentException("Invalid order option value")
            }
        }
    }

    fun mapToNetwork(domainValue: List<OrderOption>?): List<Int> {
        return domainValue?.map { option ->
            when (option) {
                OrderOption.AC -> AC_ORDER_OPTION
                OrderOption.Luggage -> LUGGAGE_ORDER_OPTION
                OrderOption.Vignette -> VIGNETTE_ORDER_OPTION
            }
        } ?: emptyList()
    }


    /**
     * These codes and labels are the only values the mappers recognise.
     */
    private companion object {
        @Deprecated("Network value in use")
        const val AC_ORDER_OPTION = 1

        @Deprecated("Network value in use")
        const val LUGGAGE_ORDER_OPTION = 3

        @Deprecated("Network value in use")
        const val VIGNETTE_ORDER_OPTION = 4

        @Deprecated("Entity value in use")
        const val AC_ORDER_OPTION_STRING = "A/C"

        @Deprecated("Entity value in use")
        const val LUGGAGE_ORDER_OPTION_STRING = "Bagaje"

        @Deprecated("Entity value in use")
        const val VIGNETTE_ORDER_OPTION_STRING = "Rovinieta"
    }
}
