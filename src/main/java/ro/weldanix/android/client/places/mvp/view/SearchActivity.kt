/*
 * Hosts the place-search screens and returns the user's choice to the caller. The launch extras
 * are handed over as the arguments for the first screen, and `SearchFragment` is used as that
 * screen. Both `SearchFragment` and `PlaceSelectionFragment` report back through
 * `onSelectionEvent`. A displayable selection opens `PlaceSelectionFragment` with the destination
 * filled in. A search result sets `RESULT_OK` with the result and finishes.
 */
package ro.weldanix.android.client.places.mvp.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import activities.FragmentHostActivity
import fragments.BaseFragment
import ro.weldanix.android.client.R
import ro.weldanix.android.client.places.search.DisplayableSelectionEvent
import ro.weldanix.android.client.places.search.SearchFocus
import ro.weldanix.android.client.places.search.SearchResult
import ro.weldanix.android.client.places.search.SearchResultEvent
import ro.weldanix.android.client.places.search.SelectionEvent
import ro.weldanix.android.client.repository.models.Address

class SearchActivity : FragmentHostActivity(), SearchFragment.SelectionListener {

  private lateinit var firstScreenExtras: Bundle

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A launch with no extras falls back to an empty bundle. `getFirstScreenExtras` would throw on
    // the uninitialized lateinit if it were called before this assignment.
    firstScreenExtras = intent.extras ?: Bundle.EMPTY
    showFirstScreen()
    setupTransitions()
  }

  override fun getFirstScreenExtras(): Bundle {
    return firstScreenExtras
  }

  override fun getFragmentClass(): Class<out BaseFragment<*>> {
    return SearchFragment::class.java
  }

  /**
   * Runs each time a fragment attaches, including after recreation, so either fragment type always
   * gets this activity as its listener again.
   */
  override fun onAttachFragment(fragment: Fragment) {
    super.onAttachFragment(fragment)
    if (fragment is SearchFragment) {
      fragment.setSelectionListener(this)
    } else if (fragment is PlaceSelectionFragment) {
      fragment.setSelectionListener(this)
    }
  }

  override fun onSelectionEvent(selectionEvent: SelectionEvent) {
    dispatchSelectionEvent(selectionEvent)
  }

  override fun onStop() {
    super.onStop()
    // Finishing here means the search screen does not stay alive once it is no longer visible.
    finish()
  }

  /**
   * A null event, or an event of any other type, is silently ignored.
   */
  private fun dispatchSelectionEvent(selectionEvent: SelectionEvent?) {
    if (selectionEvent is DisplayableSelectionEvent) {
      showDestinationSelection(selectionEvent)
    } else if (selectionEvent is SearchResultEvent) {
      returnSearchResult(selectionEvent.searchResult())
    }
  }

  private fun showDestinationSelection(selectionEvent: DisplayableSelectionEvent) {
    val bundle = Bundle()
    // Uses the same keys as `SearchIntentBuilder`, so the selection screen reads the destination
    // the same way as a launch extra would supply it. The `LatLng` is built from the address's own
    // coordinates.
    bundle.putParcelable("DESTINATION_LOCATION_KEY",
        LatLng(selectionEvent.address().latitude, selectionEvent.address().longitude))
    bundle.putParcelable("DESTINATION_ADDRESS_KEY", selectionEvent.address())
    bundle.putSerializable("FOCUS_KEY", selectionEvent.focus())
    // Navigation happens only when `canNavigate()` allows it. Otherwise the selection is dropped.
    if (canNavigate()) showFragment(PlaceSelectionFragment::class.java, bundle,
        false, true, 0,
        0, R.anim.enter_from_right, R.anim.exit_to_left)
  }

  private fun returnSearchResult(searchResult: SearchResult) {
    val data = Intent()
    val extras = Bundle()
    // Callers must read the result with the key "search result".
    extras.putParcelable("search result", searchResult)
    data.putExtras(extras)
    setResult(Activity.RESULT_OK, data)
    finish()
  }

  private fun setupTransitions() {
    val slide = Slide()
    // A 200 ms slide from the bottom edge is used for both entering and leaving.
    slide.slideEdge = Gravity.BOTTOM
    slide.duration = 200
    slide.interpolator = AccelerateDecelerateInterpolator()
    window.enterTransition = slide
    window.exitTransition = slide
  }

  /**
   * Any of the constructor values may be null and is then stored as a null extra.
   */
  class SearchIntentBuilder(private val pickupLocation: LatLng?,
                            private val pickupAddress: Address?,
                            private val destinationLocation: LatLng?,
                            private val destinationAddress: Address?,
                            private val focus: SearchFocus?) {
    fun createIntent(context: Context): Intent {
      val intent = Intent(context, SearchActivity::class.java)
      val extras = Bundle()
      extras.putParcelable("PICKUP_LOCATION_KEY", pickupLocation)
      extras.putParcelable("PICKUP_ADDRESS_KEY", pickupAddress)
      extras.putParcelable("DESTINATION_LOCATION_KEY", destinationLocation)
      extras.putParcelable("DESTINATION_ADDRESS_KEY", destinationAddress)
      extras.putSerializable("FOCUS_KEY", focus)
      intent.putExtras(extras)
      // If a `SearchActivity` is already on top of the task, that instance receives the intent
      // instead of a new one being created.
      intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
      return intent
    }
  }

}
