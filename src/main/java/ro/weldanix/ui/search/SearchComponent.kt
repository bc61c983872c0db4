/*
 * Implemented by the component that BaseSearchActivity.injectActivity casts generatedComponent to.
 */
package ro.weldanix.ui.search

/** What the app container does for SearchActivity when it is created. */
interface SearchComponent {
    fun inject(activity: SearchActivity)
}
