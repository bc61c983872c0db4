/*
 * Renders a drivers screen with two tabs, favorite and blocked, driven by a view model's state
 * flow and intent callback. DriversScreen collects the state and an event stream, then passes the
 * current state and the view model's onIntent to DriversScreenContent, which holds the selected
 * tab. Each tab's list goes through DriversContent, which picks a layout from that tab's load
 * state. DriversTabBar maps the RouteUpdate enum to tabs by ordinal. Driver data is never changed
 * here: clicks, retries, lifecycle events and the toolbar action all go out as intents.
 */
package drivers

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SyncProblem
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.listitems.StarSurface
import app.ui.listitems.Divider
import app.ui.listitems.EmptyState
import app.ui.listitems.ListItem
import app.ui.listitems.LoadingNextPageItem
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.LoadState as OrdersHistoryUiState
import app.ui.listitems.Toolbar
import ui.theme.IconSizeDefaults
import ui.theme.SpacingTokens
import ui.theme.Typography
import ro.weldanix.R
import ro.weldanix.base.domain.model.Driver
import ro.weldanix.ui.drivers.DriversState

@Composable
fun DriversScreen(
    viewModel: DriversViewModel,
    navController: NavController
) {
    // collectAsStateWithLifecycle gathers values only while the lifecycle is at least STARTED, so
    // a stopped screen keeps its last state until it starts again.
    var state = viewModel.stateFlow.collectAsStateWithLifecycle()
    // Keyed on Unit, the effect starts once when the screen enters composition and is cancelled
    // when it leaves, so recomposition never restarts the collection.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                // NavigateBack is the only event handled, and this is the only place where the
                // screen pops itself off the back stack.
                NavigateBack -> navController.popBackStack()
            }
        }
    }
    StarSurface(
        color = MaterialTheme.colorScheme.background,
    ) {
        DriversScreenContent(
            state = state.value,
            onIntent = viewModel::onIntent
        )
    }
}

@Composable
internal fun DriversScreenContent(
    state: DriversState,
    onIntent: (DriversEvent) -> Unit
) {
    // The selected tab lives only in this composable, not in DriversState, so the view model never
    // sees it. rememberSaveable keeps it across configuration changes, and it starts on Favorite.
    val tabState = rememberSaveable { mutableStateOf(RouteUpdate.Favorite) }
    // Routes a clicked driver id to the intent of the currently selected tab
    val onTabIntent: (Int) -> Unit = { tabIndex ->
        when (tabState.value) {
            // DriversContent calls this with driver.driverId, so the value forwarded to
            // FavoriteDriverClicked or BlockedDriverClicked is a driver id. The tab is read at
            // click time, not when the lambda was built.
            RouteUpdate.Favorite -> onIntent(FavoriteDriverClicked(tabIndex))
            RouteUpdate.Blocked -> onIntent(BlockedDriverClicked(tabIndex))
        }
    }

    // Every lifecycle event of the host is forwarded as an intent, so the view model, not this
    // screen, decides what each event triggers.
    OnLifecycleEvent(onEvent = { _, event ->
        onIntent(OnLifecycleEvent(event = event))
    })
    Column(
        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar's leading action only sends UnitResult. Leaving the screen happens only when
        // a NavigateBack event comes back through DriversScreen's collector.
        Toolbar(onLeadingContentClick = { onIntent(UnitResult) }, centerContent = { Typography.titleSmallText(text = stringResource(R.string.drivers_screen_title), fontWeight = FontWeight.SemiBold) })

        //region TAB BAR
        DriversTabBar(
            tab = tabState.value,
            onTabSelected = { tabState.value = it },
        )
        //endregion

        //region CONTENT
        AnimatedContent(
            targetState = tabState.value,
            label = "",
        ) { tabValue ->
            when (tabValue) {
                // Both tabs share DriversContent and differ only in the load state, list and retry
                // intent they pass. Retry always sends reload = false.
                RouteUpdate.Favorite -> DriversContent(
                    state = state.favoriteDriversContentState, tab = tabState.value,
                    list = state.favoriteDrivers, onIntent = onTabIntent,
                    onRetry = { onIntent(LoadFavoriteDrivers(reload = false)) }
                )

                RouteUpdate.Blocked -> DriversContent(
                    state = state.blockedDriversContentState, tab = tabState.value,
                    list = state.blockedDrivers, onIntent = onTabIntent,
                    onRetry = { onIntent(LoadBlockedDrivers(reload = false)) }
                )
            }
        }
        //endregion
    }
}

@Composable
private fun DriversContent(
    state: OrdersHistoryUiState,
    tab: RouteUpdate,
    list: List<Driver>,
    onIntent: (Int) -> Unit,
    onRetry: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Crossfade animates between load states, so going from Loading to Content fades the
        // placeholders into the list instead of swapping them at once.
        Crossfade(
            targetState = state,
            label = ""
        ) { targetState ->
            when (targetState) {
                OrdersHistoryUiState.Loading -> {
                    LazyColumn {
                        // Fifteen placeholder rows fill the list while loading. The count is fixed
                        // and does not depend on how many drivers arrive.
                        repeat(15) {
                            item {
                                LoadingNextPageItem()
                            }
                        }
                    }
                }

                OrdersHistoryUiState.Content -> {
                    LazyColumn {
                        // Keys are driver ids, so each id must be unique within the list, since
                        // LazyColumn rejects duplicate keys. The stable keys also let animateItem
                        // move rows when drivers are added or removed.
                        items(count = list.size, key = { list[it].driverId }) { index ->
                            val driver = list[index]
                            ListItem(
                                modifier = Modifier.animateItem(),
                                icon = Icons.Outlined.Person,
                                text = "${driver.firstName} ${driver.lastName}",
                                onClick = { onIntent(driver.driverId) }
                            )
                            // Every row, the last included, is followed by a divider inset by the
                            // item icon size at the start and the standard horizontal padding at
                            // the end.
                            Divider(
                                modifier = Modifier.padding(
                                    start = IconSizeDefaults.itemIconSize,
                                    end = SpacingTokens.horizontalPadding
                                )
                            )
                        }
                    }
                }

                OrdersHistoryUiState.Empty -> {
                    // Only the description depends on the tab. The heading and search icon are
                    // shared, and showButton is false, so this state offers no action.
                    val description = when (tab) {
                        RouteUpdate.Favorite -> stringResource(id = R.string.empty_screen_favorite_drivers_description)
                        RouteUpdate.Blocked -> stringResource(id = R.string.empty_screen_blocked_drivers_description)
                    }
                    app.ui.listitems.EmptyState(
                        imageVector = Icons.Default.Search,
                        headingText = stringResource(id = R.string.empty_screen_title),
                        description = description,
                        showButton = false
                    )
                }

                OrdersHistoryUiState.Error -> {
                    // An error shows a retry button wired to onRetry, which sends the load intent
                    // for this tab only.
                    app.ui.listitems.EmptyState(
                        imageVector = Icons.Default.SyncProblem,
                        headingText = stringResource(id = R.string.error_during_loading),
                        buttonText = stringResource(id = R.string.retry),
                        onClick = onRetry
                    )
                }
            }
        }
    }
}

@Composable
private fun DriversTabBar(
    modifier: Modifier = Modifier,
    tab: RouteUpdate,
    onTabSelected: (RouteUpdate) -> Unit,
) {
    // Tab titles are the raw enum names in declaration order, so renaming or reordering
    // RouteUpdate entries changes both the labels and the order of the tabs.
    val tabs = RouteUpdate.entries.map { it.name }
    // The selected index and the indicator position both come from tab.ordinal, keeping them in
    // step with the tab order. For example, a tab with ordinal 1 puts the indicator under the
    // second slot.
    TabRow(
        selectedTabIndex = tab.ordinal, modifier = modifier, containerColor = MaterialTheme.colorScheme.background,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[tab.ordinal]),
                color = MaterialTheme.colorScheme.secondary
            )
        },
    ) {
        // A tab's index maps back to its enum through entries[index]. This works because tabs was
        // built from the same entries list, in the same order.
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = index == tab.ordinal,
                onClick = { onTabSelected(RouteUpdate.entries[index]) },
                content = {
                    Typography.labelSmallText(
                        text = title,
                        modifier = Modifier
                            .padding(vertical = 8.dp, horizontal = 16.dp),
                    )
                }
            )
        }
    }
}
