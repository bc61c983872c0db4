/*
 * Maps the search target to the short type code used for the API.
 */
package ro.weldanix.base.transformers

import ro.weldanix.base.domain.model.SearchFor

class SearchTypeTransformer {

    operator fun invoke(searchFor: SearchFor): String {
        return when (searchFor) {
            // Only pickup searches get the source code, because the else branch sends any other
            // SearchFor value to the destination code.
            SearchFor.PICKUP -> PICKUP_API_TYPE
            else -> DESTINATION_API_TYPE
        }
    }

    private companion object {
        private const val DESTINATION_API_TYPE = "dst"
        private const val PICKUP_API_TYPE = "src"
    }

}
