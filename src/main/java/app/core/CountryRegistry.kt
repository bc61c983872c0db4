/*
 * Holds a fixed list of Country entries, each made from four resource ids: flag, name, area code
 * and code.
 */
package app.core

import ro.weldanix.R
import ro.weldanix.base.domain.model.Country

/**
 * The countries whose calling codes can be picked for a phone number, Romania first as the
 * default.
 */
object CountryRegistry {

    /**
     * Order matters, since getDefaultCountry returns whatever comes first; moving an entry changes
     * the default.
     */
    val countries: List<Country> = listOf(
        Country(R.drawable.flag_ro, R.string.country_name_ro, R.string.country_area_code_ro, R.string.country_code_ro),
        Country(R.drawable.flag_md, R.string.country_name_md, R.string.country_area_code_md, R.string.country_code_md),
        Country(R.drawable.flag_hu, R.string.country_name_hu, R.string.country_area_code_hu, R.string.country_code_hu),
        Country(R.drawable.flag_bg, R.string.country_name_bg, R.string.country_area_code_bg, R.string.country_code_bg),
        Country(R.drawable.flag_de, R.string.country_name_de, R.string.country_area_code_de, R.string.country_code_de),
        Country(R.drawable.flag_it, R.string.country_name_it, R.string.country_area_code_it, R.string.country_code_it),
    )

    /**
     * The list is a non-empty literal, so first() never throws here.
     */
    fun getDefaultCountry(): Country = countries.first()
}
