/*
 * A full-screen box that centres the shared loading indicator. It draws no background of its own,
 * so whatever lies behind it stays visible.
 */
package navigation.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.listitems.LoadingIndicator

/**
 * Stand-in: the main graph's first screen while init's sync has not chosen one; a loading
 * indicator over the map.
 */
@Composable
fun loadingScreenContent() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}
