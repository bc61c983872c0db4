/*
 * Builds a country area code picker screen in Compose: a toolbar, a search field and a scrolling
 * list of countries, each showing a flag, a name and a "+"-prefixed code. The public screen
 * collects the view model's country state and hands every user action to handleIntent as an
 * Intent. Query edits, row taps, the toolbar's leading click and lifecycle events become
 * QueryChanged, SelectCountry, ClearSearchIntent and OnLifecycleEvent intents. A separate effect
 * collector pops the back stack when NavigateBackEffect arrives. The list shows state.countries
 * exactly as given, and no filtering happens here.
 */
package ui.countrycodepicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.compose.material3.TextField
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.Toolbar
import kotlinx.coroutines.delay
import ro.weldanix.R
import ro.weldanix.base.domain.model.Country
import ro.weldanix.ui.country_code_picker.CountryAreaCodesState
import ui.theme.IconSizeDefaults
import ui.theme.labelMediumText

/**
 * Default onSelect for CountryList, so a list built without a handler draws rows whose taps do
 * nothing.
 */
private fun ignoreCountry(country: Country) = Unit

private fun buildCountryList(
    countries: List<Country>,
    onSelect: (Country) -> Unit,
    scope: LazyListScope,
) {
    // Adds one CountryRow per element, in list order, and an empty list yields no rows; the lambda
    // only forwards the tapped country to onSelect.
    scope.items(countries) { country ->
        CountryRow(country = country, onSelect = { selectedCountry -> onSelect(selectedCountry) })
    }
}

@Composable
private fun CountryRow(
    country: Country,
    onSelect: (Country) -> Unit = { /* no-op */ },
) {
    // The whole row is the tap target, and its height follows the theme's largest icon size.
    Row(
        modifier = Modifier
            .clickable { onSelect(country) }
            .fillMaxWidth()
            .height(IconSizeDefaults.IconSizes.largest),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // requiredSize forces every flag drawable to 26 by 18 dp, whatever the parent's
        // constraints.
        Image(
            painter = painterResource(id = country.flag),
            contentDescription = "Country flag",
            modifier = Modifier.requiredSize(width = 26.dp, height = 18.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        labelMediumText(text = stringResource(country.name))
        // The weighted spacer takes all leftover width, which pushes the area code to the row's
        // right edge.
        Spacer(modifier = Modifier.weight(1f))
        // country.name and phoneAreaCode are used as string resource ids, and the "+" is prepended
        // here rather than taken from the resource.
        labelMediumText(text = "+" + stringResource(country.phoneAreaCode))
    }
}

@Composable
private fun CountrySearch(
    onSearchQueryChanged: (String) -> Unit
) {
    // The field keeps its own TextFieldValue, text plus selection, across recompositions. Only the
    // plain text is sent upward, and the parent never feeds a query back in.
    val query = remember { mutableStateOf(TextFieldValue()) }
    val focusRequester = remember { FocusRequester() }

    TextField(
        value = query.value,
        onValueChange = { updatedQuery ->
            query.value = updatedQuery
            onSearchQueryChanged(updatedQuery.text) },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
        isError = false,
        placeholder = { labelMediumText(text = stringResource(R.string.search)) },
        leadingIcon = {
            Image(painter = painterResource(id = R.drawable.ic_search), contentDescription = null)
        },
    )
    // Request focus on the search field shortly after it first appears
    LaunchedEffect(true) { // Should be called only when the composable is launched/called and never again
        // The key true never changes, so this runs once per entry into composition. If the field
        // leaves composition within 300 ms, the coroutine is cancelled and focus is never
        // requested.
        delay(timeMillis = 300)
        focusRequester.requestFocus()
    }
}

@Composable
private fun CountryAreaCodesContent(
    state: CountryAreaCodesState,
    onEvent: (Intent) -> Unit,
) {
    // Lifecycle events of the host are wrapped as intents so the view model can react to them.
    OnLifecycleEvent(onEvent = { _, event -> onEvent(OnLifecycleEvent(event)) })

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The leading toolbar action sends ClearSearchIntent. In this file, back navigation
            // happens only through NavigateBackEffect.
            Toolbar(
                onLeadingContentClick = { onEvent(ClearSearchIntent) },
                centerContent = { labelMediumText(text = stringResource(R.string.country_code)) },
            )
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(4.dp))
                CountrySearch(
                    onSearchQueryChanged = { query -> onEvent(QueryChanged(query)) },
                )
                Spacer(modifier = Modifier.height(16.dp))
                CountryList(
                    countries = state.countries,
                    onSelect = { country -> onEvent(SelectCountry(country)) },
                )
            }
        }
    }
}

@Composable
fun CountryAreaCodesScreen(
    viewModel: CountryCodePickerViewModel,
    navController: NavController,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // updates pause in the background.
    val state by viewModel.countryAreaCodes.collectAsStateWithLifecycle()

    // Keyed on Unit, this collector starts once when the screen enters composition and is
    // cancelled when it leaves, so effects are handled only while the screen is shown.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                // Each NavigateBackEffect pops one destination.
                NavigateBackEffect -> navController.popBackStack()
            }
        }
    }

    CountryAreaCodesContent(
        state = state,
        onEvent = remember(viewModel) { { intent -> viewModel.handleIntent(intent) } },
    )
}

@Composable
private fun CountryList(
    countries: List<Country>,
    onSelect: (Country) -> Unit = ::ignoreCountry,
) {
    LazyColumn {
        // The LazyColumn's receiver scope is passed explicitly as this, so the helper can add
        // items to it.
        buildCountryList(countries, onSelect, this)
    }
}
